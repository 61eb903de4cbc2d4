/*
 * Paging and text query for a JSON request, defaulting to page 1 with 20 per page.
 */
package lt.brisarex.data.model.publication

import com.squareup.moshi.Json

data class PublicationsQuery(
    @Json(name = "page")
    val page: Int = 1,
    @Json(name = "per_page")
    val perPage: Int = 20,
    @Json(name = "query")
    val query: String? = null
)
