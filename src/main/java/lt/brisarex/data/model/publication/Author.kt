/*
 * Models an author decoded from JSON by Moshi, with derived properties for display. hasFollowed is
 * a var, so follow state can change in place, while the other fields stay fixed after decoding.
 * title builds a label from whichever name parts exist, and shortName hands formatting to
 * AuthorNameFormatter.
 */
package lt.brisarex.data.model.publication

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    @field:Json(name = "id")
    val id: Int? = 0,

    @field:Json(name = "name")
    val name: String? = null,

    @field:Json(name = "surname")
    val surname: String? = null,

    @field:Json(name = "transcription")
    val transcription: String? = null,

    @field:Json(name = "birthday")
    val birthday: Int? = null,

    @field:Json(name = "date_of_death")
    val dateOfDeath: Int? = null,

    @field:Json(name = "created_at")
    val createdAt: String? = null,

    @field:Json(name = "updated_at")
    val updatedAt: String? = null,

    @field:Json(name = "is_followed")
    var hasFollowed: Boolean? = false
) : Parcelable {
    /**
     * Gives a non-null id, using -1 when the JSON had none.
     */
    val id_2: Int
        get() = id ?: -1

    val shortName: CharSequence
        get() = AuthorNameFormatter(this)

    // Display name: name and surname, else "#id", else the full data dump
    val title: String
        get() {
            val messages = mutableListOf<String>()
            name?.let { messages.add(it) }
            surname?.let { messages.add(it) }
            // The id is used only when both name and surname are null, so id 7 alone gives "#7".
            if (messages.isEmpty()) {
                id?.let { messages.add("#$it") }
            }
            // This is the last resort, reached only when id is also null.
            if (messages.isEmpty()) {
                messages.add(this.toString())
            }
            return messages.joinToString(" ")
        }
}
