/*
 * A saved reading position (sector, time and EPUB location) that Moshi reads from JSON and that
 * can be written to and rebuilt from an Android Parcel. writeToParcel and createFromParcel share
 * one field order, so they must change together.
 */
package lt.brisarex.data.model.bookmark

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Bookmark(
    @Json(name = "sector") val sectorIndex: Int? = 0,
    @Json(name = "sectorName") val sectorName: String? = null,
    @Json(name = "time") val time: Int? = 0,
    @Json(name = "epub_id") val epubId: String? = null,
    @Json(name = "epub_href") val epubHref: String? = null
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both ints default to 0 but are still nullable, so each one needs its own flag.
        if (sectorIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectorIndex)
        }
        // Strings need no flag because a Parcel stores a null string directly.
        parcel.writeString(sectorName)
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(time)
        }
        parcel.writeString(epubId)
        parcel.writeString(epubHref)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bookmark> {
        override fun createFromParcel(parcel: Parcel): Bookmark {
            // Kotlin evaluates arguments left to right, matching the write order: a flag of 1
            // followed by 5 gives sectorIndex 5, while a single 0 gives null.
            return Bookmark(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Bookmark?> {
            return arrayOfNulls(size)
        }
    }
}
