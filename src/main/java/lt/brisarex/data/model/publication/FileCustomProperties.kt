/*
 * Holds a file's status, progress and alt text decoded by Moshi, and copies them through a Parcel:
 * writeToParcel writes the three fields in a fixed order and CREATOR reads them back in that same
 * order.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FileCustomProperties(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "progress")
    val progress: Int? = null,

    @Json(name = "alt")
    val alt: String? = null,
) : Parcelable {

    override fun writeToParcel(stream: Parcel, flags: Int) = with(stream) {
        writeString(status)
        // presence flag followed by the value
        if (progress == null) {
            // For example, progress 42 writes 1 and then 42, while null writes only 0, so the flag
            // decides whether the reader takes a second int.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(progress)
        }
        writeString(alt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FileCustomProperties> {

        /**
         * Reads must match writeToParcel's order exactly, or every later field is read from the
         * wrong place.
         */
        override fun createFromParcel(source: Parcel): FileCustomProperties = FileCustomProperties(
            status = source.readString(),
            progress = if (source.readInt() == 0) null else source.readInt(),
            alt = source.readString()
        )

        override fun newArray(size: Int): Array<FileCustomProperties?> = arrayOfNulls(size)
    }
}
