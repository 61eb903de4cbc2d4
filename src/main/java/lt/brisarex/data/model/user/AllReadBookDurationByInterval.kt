/*
 * Pairs all-time and by-year totals so callers can pick one by interval.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json

data class AllReadBookDurationByInterval(
    @Json(name = "all_time")
    val allTime: AllReadBookDuration?,
    @Json(name = "by_year")
    val byYear: AllReadBookDuration?
) {
    /**
     * The when is exhaustive, so adding an interval constant forces a new branch here; a null
     * total passes through.
     */
    fun getByInterval(interval: UserProfileDataInterval): AllReadBookDuration? {
        return when (interval) {
            UserProfileDataInterval.AllTime -> allTime
            UserProfileDataInterval.ByYear -> byYear
        }
    }
}
