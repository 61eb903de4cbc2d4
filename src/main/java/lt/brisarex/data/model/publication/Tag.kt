/*
 * A tag with a nullable id and a translated name, read by Moshi and parcelled so that a null id
 * survives the trip.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import lt.brisarex.data.model.I18n

/**
 * A tag's name comes in translations; only the lt text is kept.
 */
data class Tag(
    @Json(name = "id")
    val id: Int? = 0,

    @Json(name = "name")
    val name: I18n = I18n()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // presence flag followed by the value
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A null id writes just 0; id 12 writes 1 and then 12.
            writeInt(id)
        }
        writeString(name.lt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tag> {

        /**
         * Reads the flag and, only if it is non-zero, the id; the string that follows goes to
         * I18n's first constructor parameter.
         */
        override fun createFromParcel(source: Parcel): Tag = Tag(
            id = if (source.readInt() == 0) null else source.readInt(),
            name = I18n(source.readString())
        )

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
