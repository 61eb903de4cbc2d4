/*
 * Carries the commenter's id and name from JSON and writes them to a Parcel, with a presence flag
 * before the id.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CommentUserable(
    @field:Json(name = "id") val id: Int? = null,
    @field:Json(name = "name") val name: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<CommentUserable> {
        override fun createFromParcel(parcel: Parcel) = CommentUserable(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CommentUserable>(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For a non-null id the lambda writes 1 and then the outer call writes the id itself. For
        // a null id only 0 is written, which createFromParcel maps back to null.
        out.writeInt(id?.let { out.writeInt(1); id } ?: 0)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentUserable> = Creator()
    }
}
