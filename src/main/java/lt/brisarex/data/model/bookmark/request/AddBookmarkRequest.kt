/*
 * Moshi request body that adds a bookmark; `time` maps to the JSON key "timer", and both epub
 * fields default to null.
 */
package lt.brisarex.data.model.bookmark.request

import com.squareup.moshi.Json

data class AddBookmarkRequest(
    @Json(name = "sector")
    val sector: Int,

    @Json(name = "sectorName")
    val sectorName: String,

    @Json(name = "timer")
    val time: Int,

    @Json(name = "epub_id")
    val epubId: String? = null,

    @Json(name = "epub_href")
    val epubHref: String? = null
)
