/*
 * Holds audio_duration and page_count, each null when the JSON omits it.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json

data class AllReadBookDuration(
    @Json(name = "audio_duration")
    val audio_duration: Int? = null,
    @Json(name = "page_count")
    val page_count: Int? = null
)
