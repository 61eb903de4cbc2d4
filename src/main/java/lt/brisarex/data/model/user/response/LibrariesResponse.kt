package lt.brisarex.data.model.user.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.user.Library

/**
 * The libraries come as a page: {"libraries": {"data": [...]}}.
 */
data class LibrariesResponse(
    @Json(name = "libraries") val libraries: Libraries? = null
) {
    data class Libraries(
        @Json(name = "data") val data: List<Library>? = null
    )
}
