/*
 * Holds read-book counts for all time and for the year from JSON; getCountByInterval returns the
 * one matching the interval.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json

data class ReadBookCount(
    @Json(name = "all_time")
    val allTime: Int,
    @Json(name = "by_year")
    val byYear: Int
) {

    fun getCountByInterval(interval: UserProfileDataInterval): Int {
        return when (interval) {
            UserProfileDataInterval.AllTime -> allTime
            UserProfileDataInterval.ByYear -> byYear
        }
    }
}
