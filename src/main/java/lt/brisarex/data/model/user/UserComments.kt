/*
 * Holds comment pages for all time and for the year from JSON, and picks the page for a given
 * interval.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json

data class UserComments(
    @Json(name = "all_time")
    val allTime: CommentsPager?,
    @Json(name = "by_year")
    val byYear: CommentsPager?
) {

    /**
     * Returns null when the JSON had no page for the chosen interval.
     */
    fun getCommentsPageByInterval(interval: UserProfileDataInterval): CommentsPager? {
        return when (interval) {
            UserProfileDataInterval.AllTime -> allTime
            UserProfileDataInterval.ByYear -> byYear
        }
    }
}
