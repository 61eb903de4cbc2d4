/*
 * Holds the all-time and by-year rated book read from JSON, and turns the one for a chosen
 * interval into a Publication carrying its score.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.Publication

data class RatedBookByInterval(
    @Json(name = "all_time")
    val allTime: RatedBook?,
    @Json(name = "by_year")
    val byYear: RatedBook?
) {

    fun getByInterval(interval: UserProfileDataInterval): Publication? {
        return when (interval) {
            UserProfileDataInterval.AllTime -> allTime
            UserProfileDataInterval.ByYear -> byYear
        }?.let {
            it.publicationData.getRespToPublication()?.apply {
                // A missing evaluation counts as 0, and the score is divided by ten, so 85 gives a
                // votesResult of 8.5.
                votesResult = (it.evaluation ?: 0f) / 10f
            }
        }
    }
}
