/*
 * Holds a publisher's id and optional name, read by Moshi and passed between components through a
 * Parcel.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Publisher(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "name")
    val name: String? = null
) : Parcelable {

    /**
     * Falls back to the id text when the publisher has no name.
     */
    val title: String
        get() = name ?: "$id"

    /**
     * createFromParcel must read in this same order: id first, then the nullable name.
     */
    override fun writeToParcel(stream: Parcel, flags: Int) = with(stream) {
        writeInt(id)
        writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Publisher> {

        /**
         * A name written as null reads back as null, so title then falls back to the id, e.g. "7".
         */
        override fun createFromParcel(source: Parcel): Publisher = Publisher(
            id = source.readInt(),
            name = source.readString()
        )

        override fun newArray(size: Int): Array<Publisher?> = arrayOfNulls(size)
    }
}
