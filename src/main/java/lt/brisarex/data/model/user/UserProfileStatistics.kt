/*
 * Describes a user's profile statistics for Moshi parsing, where each @Json annotation binds a
 * snake_case response key to a nullable field.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json

data class UserProfileStatistics(
    @Json(name = "read_book_count")
    val readBookCount: ReadBookCount?,
    @Json(name = "all_read_book_duration")
    val allReadBookDuration: AllReadBookDurationByInterval?,
    @Json(name = "user_comments")
    val user_comments: UserComments?,
    @Json(name = "best_rated_book")
    val bestRatedBook: RatedBookByInterval?,
    @Json(name = "worst_rated_book")
    val worstRatedBook: RatedBookByInterval?,
    @Json(name = "longest_read_book")
    val longestReadBook: DurationBookByInterval?,
    @Json(name = "shortest_read_book")
    val shortestReadBook: DurationBookByInterval?,
)
