/*
 * Models a content page parsed by Moshi, with its blocks read from the JSON "content" key. Every
 * field is nullable, and id defaults to 0 in the constructor.
 */
package lt.brisarex.data.model.content

import com.squareup.moshi.Json

data class Content(
    @field:Json(name = "id") val id: Int? = 0,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "content") val blocks: List<Block>? = null,
    @field:Json(name = "created_at") val createdAt: String? = null,
    @field:Json(name = "updated_at") val updatedAt: String? = null,
)
