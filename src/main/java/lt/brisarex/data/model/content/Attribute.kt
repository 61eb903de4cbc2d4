/*
 * Holds a content attribute parsed by Moshi, with localized title and body plus nested blocks, and
 * searches it for a query text. The search recurses: Block.contains calls back into
 * Attribute.contains for each nested attribute.
 */
package lt.brisarex.data.model.content

import com.squareup.moshi.Json
import java.util.Locale
import lt.brisarex.data.model.view.BindableViewType

data class Attribute(
    @Transient val viewType: BindableViewType? = null,
    @field:Json(name = "body") val body: AttributeField? = null,
    @field:Json(name = "title") val title: AttributeField? = null,
    @field:Json(name = "data") val data: List<Block>? = null,
) {
    /**
     * Only the lt text of title and body is compared, both lowercased under Locale.ROOT. The first
     * match returns true, and null fields count as no match.
     */
    fun contains(q: String): Boolean {
        if (title?.lt?.lowercase(Locale.ROOT)?.contains(q.lowercase(Locale.ROOT)) == true) {
            return true
        }

        if (body?.lt?.lowercase(Locale.ROOT)?.contains(q.lowercase(Locale.ROOT)) == true) {
            return true
        }

        data?.forEach {
            if (it.contains(q)) {
                return true
            }
        }

        return false
    }
}
