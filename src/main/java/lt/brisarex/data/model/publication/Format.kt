/*
 * Describes a publication format decoded by Moshi, adds non-null views of its id and name for
 * display, and writes itself to a Parcel that CREATOR reads back field by field in the same order.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Format(
    @Json(name = "id")
    val id: Int? = 0,

    @Json(name = "is_textual")
    val hasTextual: Boolean? = false,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "updated_at")
    val updatedAt: String? = null
) : Parcelable {

    /**
     * The constructor default for id is 0, so -1 appears only when null is passed or decoded.
     */
    val intId: Int
        get() = id ?: -1

    /**
     * Returns exactly the value of intId.
     */
    val id_2: Int
        get() = intId

    /**
     * Falls back to the id as text: a null name with id 7 gives "7", and null for both gives "-1".
     */
    val title: String
        get() = name ?: "$intId"

    override fun writeToParcel(stream: Parcel, flags: Int) = with(stream) {
        // nullable values are written as a presence flag followed by the value
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (hasTextual == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The boolean goes out as 1 or 0 after its flag, and CREATOR reads any nonzero value
            // back as true.
            writeInt(if (hasTextual) 1 else 0)
        }
        writeString(name)
        writeString(createdAt)
        writeString(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Format> {

        override fun createFromParcel(source: Parcel): Format = Format(
            id = if (source.readInt() == 0) null else source.readInt(),
            hasTextual = if (source.readInt() == 0) null else source.readInt() != 0,
            name = source.readString(),
            createdAt = source.readString(),
            updatedAt = source.readString()
        )

        override fun newArray(size: Int): Array<Format?> = arrayOfNulls(size)
    }
}
