/*
 * Describes a publication genre decoded by Moshi, exposes a non-null id and title for display, and
 * writes itself to a Parcel in the order that CREATOR reads it back.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Only id has a default, so Kotlin callers must pass name, createdAt and updatedAt, even when they
 * are null.
 */
data class Genre(
    @Json(name = "id")
    val id: Int? = 0,

    @Json(name = "name")
    val name: String?,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "updated_at")
    val updatedAt: String?
) : Parcelable {

    val intId: Int
        get() = id ?: -1

    /**
     * Uses the same fallback as Format: a null name shows the id, or "-1" when id is null too.
     */
    val title: String
        get() = name ?: "$intId"

    override fun writeToParcel(stream: Parcel, flags: Int) = with(stream) {
        // presence flag followed by the value
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(name)
        writeString(createdAt)
        writeString(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Genre> {

        override fun createFromParcel(source: Parcel): Genre = Genre(
            id = if (source.readInt() == 0) null else source.readInt(),
            name = source.readString(),
            createdAt = source.readString(),
            updatedAt = source.readString()
        )

        override fun newArray(size: Int): Array<Genre?> = arrayOfNulls(size)
    }
}
