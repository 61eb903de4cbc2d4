/*
 * Wraps the Filters read from the JSON key filters; the field is non-null.
 */
package lt.brisarex.data.model.publication.response.publication

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.Filters

data class FiltersResponse(
    @Json(name = "filters")
    val filters: Filters
)
