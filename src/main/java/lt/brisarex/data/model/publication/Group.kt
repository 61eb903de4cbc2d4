/*
 * Maps a JSON group; title falls back to the id as text, and a missing id reads as -1.
 */
package lt.brisarex.data.model.publication

import com.squareup.moshi.Json
import lt.brisarex.data.model.view.BindableViewType

data class Group(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "title")
    val name: String? = null,
    
    @Transient var viewType: BindableViewType? = null
) {
    val idValue get() = id ?: -1
    val id_2 get() = idValue
    val title get() = name ?: idValue.toString()
}
