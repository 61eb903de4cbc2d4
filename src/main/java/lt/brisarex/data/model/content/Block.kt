/*
 * Models one content block parsed from JSON. It may hold an Attribute, which can in turn hold
 * further blocks.
 */
package lt.brisarex.data.model.content

import com.squareup.moshi.Json
import java.util.Locale

data class Block(
    @field:Json(name = "key") val key: String? = null,
    @field:Json(name = "layout") val layout: String? = null,
    @field:Json(name = "attributes") val attribute: Attribute? = null,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "created_at") val createdAt: String? = null,
    @field:Json(name = "updated_at") val updatedAt: String? = null,
) {
    /**
     * Compares the title case-insensitively under Locale.ROOT, then defers to the nested
     * attribute. A null title or null attribute counts as no match.
     */
    fun contains(q: String): Boolean {
        if (title?.lowercase(Locale.ROOT)?.contains(q.lowercase(Locale.ROOT)) == true) {
            return true
        }

        if (attribute?.contains(q) == true) {
            return true
        }

        return false
    }
}
