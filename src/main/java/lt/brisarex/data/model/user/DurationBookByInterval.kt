package lt.brisarex.data.model.user

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.Publication

/**
 * The longest or shortest read book, per interval, in the shape of RatedBook.
 */
data class DurationBookByInterval(
    @Json(name = "all_time")
    val allTime: RatedBook?,
    @Json(name = "by_year")
    val byYear: RatedBook?
) {
    fun getByInterval(interval: UserProfileDataInterval): Publication? {
        return when (interval) {
            UserProfileDataInterval.AllTime -> allTime
            UserProfileDataInterval.ByYear -> byYear
        }?.publicationData?.getRespToPublication()
    }
}
