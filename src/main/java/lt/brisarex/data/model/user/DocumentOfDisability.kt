/*
 * Moshi parses it with every field optional, requireName derives a display name from it, and it
 * crosses a Parcel as five values in declaration order.
 */
package lt.brisarex.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A document the user sent to prove a disability, as a file of the server.
 */
data class DocumentOfDisability(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "file_name") val fileName: String? = null,
    @Json(name = "mime_type") val mimeType: String? = null,
    @Json(name = "original_url") val originalUrl: String? = null
) : Parcelable {

    /**
     * The name, else the file name, else "#id".
     */
    fun requireName(): String = name ?: fileName ?: "#$id"

    /**
     * The order is id, name, fileName, mimeType, originalUrl; the reader takes them positionally,
     * so both lists must keep the constructor's order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(fileName)
        out.writeString(mimeType)
        out.writeString(originalUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentOfDisability> {
        /**
         * A null string reads back as null, so requireName falls back as before: a null name with
         * file name "scan.pdf" gives "scan.pdf", and both null with id 3 gives "#3".
         */
        override fun createFromParcel(parcel: Parcel) = DocumentOfDisability(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DocumentOfDisability?> = arrayOfNulls(size)
    }
}
