/*
 * Wraps one page of comments with the current and last page numbers. It parcels them as a count,
 * then each comment in turn, then both page numbers.
 */
package lt.brisarex.data.model.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import lt.brisarex.data.model.general.BaseResponse

data class CommentsResponse(
    @field:Json(name = "data") val data: List<Comment>,
    @field:Json(name = "current_page") val current_page: Int,
    @field:Json(name = "last_page") val last_page: Int
) : BaseResponse, Parcelable {
    class Creator : Parcelable.Creator<CommentsResponse> {
        override fun createFromParcel(parcel: Parcel): CommentsResponse {
            // The count written by writeToParcel tells how many Comment records follow. Reading
            // more or fewer would shift the page numbers read next.
            val count = parcel.readInt()
            val data = ArrayList<Comment>(count)
            for (i in 0 until count) {
                data.add(Comment.CREATOR.createFromParcel(parcel))
            }
            return CommentsResponse(
                data,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommentsResponse?> =
            arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        for (i in data) {
            i.writeToParcel(out, flags)
        }
        // Page numbers come after every comment, so the reader only reaches them once it has
        // consumed all comments.
        out.writeInt(current_page)
        out.writeInt(last_page)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsResponse> = Creator()
    }
}
