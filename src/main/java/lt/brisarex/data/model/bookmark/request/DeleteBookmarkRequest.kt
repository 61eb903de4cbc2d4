/*
 * Moshi request body that deletes a bookmark by sector, sector name and the "timer" value.
 */
package lt.brisarex.data.model.bookmark.request

import com.squareup.moshi.Json

data class DeleteBookmarkRequest(

    @Json(name = "sector")
    val sector: Int,

    @Json(name = "sectorName")
    val sectorName: String,

    @Json(name = "timer")
    val time: Int
)
