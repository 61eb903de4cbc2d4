/*
 * Holds a publication license record read from JSON and carries it between Android components as a
 * Parcelable. The four nullable ints go first as flag and value pairs, in the order id,
 * publicationId, quantity, issueTermDays, then the four strings. The Creator reads them back in
 * exactly that order, so adding, removing or reordering a field means changing writeToParcel and
 * createFromParcel together.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class License(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "publication_id")
    val publicationId: Int? = 0,
    @Json(name = "qty")
    val quantity: Int? = 0,
    @Json(name = "issue_term_days")
    val issueTermDays: Int? = 0,
    @Json(name = "name")
    val name: String?,
    @Json(name = "expires_at")
    val expiresAt: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "updated_at")
    val updatedAt: String?
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable int is preceded by a presence flag
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (publicationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(publicationId)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (issueTermDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issueTermDays)
        }
        parcel.writeString(name)
        parcel.writeString(expiresAt)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    class Creator : Parcelable.Creator<License> {
        override fun createFromParcel(parcel: Parcel): License {
            // Each flag is read before its value; for example, with quantity null the writer put a
            // single 0, so this reads that 0, yields null, and moves straight on to
            // issueTermDays's flag.
            return License(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<License?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<License> = Creator()
    }
}
