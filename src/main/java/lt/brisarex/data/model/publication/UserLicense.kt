/*
 * Holds one license record decoded from JSON by Moshi and passes it between Android components as
 * a Parcelable. writeToParcel and the parcel constructor must use the same field order, with a 0/1
 * flag written before each nullable Int.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserLicense(
    @Json(name = "id") var id: Int,
    @Json(name = "publication_id") var publicationId: Int,
    @Json(name = "qty") var qty: Int? = null,
    @Json(name = "issue_term_days") var issueTermDays: Int? = null,
    @Json(name = "expires_at") var expiresAt: String? = null,
    @Json(name = "name") var name: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a flag of 0 gives null and
     * skips the value, so a null qty takes one int in the parcel and a set qty takes two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(publicationId)
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty!!)
        }
        if (issueTermDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issueTermDays!!)
        }
        // Strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(expiresAt)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UserLicense> {
        override fun createFromParcel(parcel: Parcel): UserLicense {
            return UserLicense(parcel)
        }

        override fun newArray(size: Int): Array<UserLicense?> {
            return arrayOfNulls(size)
        }
    }

}
