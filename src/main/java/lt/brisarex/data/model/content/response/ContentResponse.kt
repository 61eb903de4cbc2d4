/*
 * Holds one optional Content, which Moshi reads from the JSON key "page".
 */
package lt.brisarex.data.model.content.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.content.Content

data class ContentResponse(
    @field:Json(name = "page") val content: Content? = null
)
