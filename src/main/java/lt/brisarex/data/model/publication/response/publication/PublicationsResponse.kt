/*
 * Holds one page of publications from data, with paging details taken from the JSON meta key.
 */
package lt.brisarex.data.model.publication.response.publication

import com.squareup.moshi.Json
import lt.brisarex.data.model.Pagination
import lt.brisarex.data.model.publication.Publication

data class PublicationsResponse(
    @Json(name = "data")
    val data: List<Publication>,
    @Json(name = "meta")
    val pagination: Pagination
)
