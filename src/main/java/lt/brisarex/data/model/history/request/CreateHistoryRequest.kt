/*
 * Holds an integer sector and time, plus an optional epub id and href, written under snake_case
 * JSON keys.
 */
package lt.brisarex.data.model.history.request

import com.squareup.moshi.Json

data class CreateHistoryRequest(
    @Json(name = "sector")
    val sector: Int,

    @Json(name = "time")
    val time: Int,

    @Json(name = "epub_id")
    val epubId: String? = null,

    @Json(name = "epub_href")
    val epubHref: String? = null
)
