/*
 * Holds one comment decoded by Moshi from JSON keys, and flattens it into an Android Parcel and
 * back so it can be passed between components. writeToParcel and Creator.createFromParcel must
 * agree on field order and on the 1/0 presence flag written before each nullable Int and before
 * the nested userable.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Comment(
    @field:Json(name = "id") val id: Int? = 0,
    @field:Json(name = "commentable_type") val commentableType: String?,
    @field:Json(name = "commentable_id") val commentableId: Int? = 0,
    @field:Json(name = "commentable_title") val commentableTitle: String? = null,
    @field:Json(name = "code") val code: String?,
    @field:Json(name = "body") val body: String?,
    @field:Json(name = "created_at") val createdAt: String?,
    @field:Json(name = "updated_at") val updatedAt: String?,
    @field:Json(name = "userable") val userable: CommentUserable?
) : Parcelable {
    /**
     * Joins characters 0 through 9 and 11 through 18 of createdAt with a space, skipping index 10,
     * so "YYYY-MM-DDThh:mm:ssZ" becomes "YYYY-MM-DD hh:mm:ss". A non-null createdAt must hold at
     * least 19 characters, or substring throws.
     */
    val date: String?
        get() {
            createdAt?.let { return "${createdAt.substring(0..9)} ${createdAt.substring(11..18)}" }
            return null
        }

    class Creator : Parcelable.Creator<Comment> {
        /**
         * Each flag readInt is consumed before its value, so a 0 flag yields null without reading
         * a value slot, matching what writeToParcel emits for null.
         */
        override fun createFromParcel(parcel: Parcel) = Comment(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CommentUserable.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Comment>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        id?.let { out.writeInt(1); out.writeInt(id) } ?: out.writeInt(0)
        out.writeString(commentableType)
        commentableId?.let { out.writeInt(1); out.writeInt(commentableId) } ?: out.writeInt(0)
        out.writeString(commentableTitle)
        out.writeString(code)
        out.writeString(body)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        userable?.let { out.writeInt(1); userable.writeToParcel(out, flags) } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = Creator()
    }
}
