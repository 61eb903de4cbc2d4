/*
 * A library's id and name, parsed by Moshi and passed through a Parcel with the name kept
 * non-null.
 */
package lt.brisarex.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A library a physical user can belong to.
 */
data class Library(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Library> {
        /**
         * A null string from the parcel becomes "", so a Library built here never holds a null
         * name.
         */
        override fun createFromParcel(parcel: Parcel): Library =
            Library(parcel.readInt(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Library?> = arrayOfNulls(size)
    }
}
