/*
 * Wraps the list of Comment objects found under the JSON key data.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.Comment

data class Comments(
    @Json(name = "data")
    val data: List<Comment>
)
