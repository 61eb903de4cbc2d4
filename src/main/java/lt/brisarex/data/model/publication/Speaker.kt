/*
 * Holds a speaker's id, optional name and a three-state followed flag, read by Moshi and carried
 * through a Parcel.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Speaker(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "title")
    val name: String? = null,

    @Json(name = "is_followed")
    var hasFollowed: Boolean? = false
) : Parcelable {

    val id_2: Int
        get() = id

    /**
     * Falls back to "#id" when the speaker has no name.
     */
    val title: String
        get() = name ?: "#$id"

    /**
     * The order id, name, then flag must match the order createFromParcel reads.
     */
    override fun writeToParcel(stream: Parcel, flags: Int) = with(stream) {
        writeInt(id)
        writeString(name)
        // presence flag followed by the value
        if (hasFollowed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // So true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            writeInt(if (hasFollowed == true) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Speaker> {

        /**
         * The flag int is read first, and a second int is read only when the flag is non-zero; for
         * example 1 then 0 gives false.
         */
        override fun createFromParcel(source: Parcel): Speaker = Speaker(
            id = source.readInt(),
            name = source.readString(),
            hasFollowed = if (source.readInt() == 0) null else source.readInt() != 0
        )

        override fun newArray(size: Int): Array<Speaker?> = arrayOfNulls(size)
    }
}
