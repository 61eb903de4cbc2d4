/*
 * Holds page metadata mapped from paged JSON.
 */
package lt.brisarex.data.model

import com.squareup.moshi.Json

data class Pagination(

    @Json(name = "current_page")
    val currentPage: Int? = 0,

    @Json(name = "from")
    val from: Int? = 0,

    @Json(name = "last_page")
    val lastPage: Int? = 0,

    @Json(name = "per_page")
    val perPage: Int? = 0,

    @Json(name = "to")
    val to: Int? = 0,

    @Json(name = "total")
    val total: Int? = 0,
) {
    /**
     * A null currentPage gives false and a null lastPage counts as 0, so page 2 of 3 gives true
     * and page 3 of 3 gives false.
     */
    fun hasNext() = currentPage != null && currentPage < (lastPage ?: 0)
}
