package lt.brisarex.data.model.publication

import com.squareup.moshi.Json

/**
 * A publication type offered by the search filters.
 */
data class Type(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val name: String? = null,
) {
    val title get() = name ?: "$id"
}
