package lt.brisarex.data.model.publication

import com.squareup.moshi.Json

/**
 * A reader group offered by the search filters.
 */
data class UserGroup(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val name: String? = null,
) {
    val title get() = name ?: "$id"
}
