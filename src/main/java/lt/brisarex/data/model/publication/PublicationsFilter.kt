/*
 * Holds the state of a publications search and turns it into server query parameters or localized
 * sort labels. Deep link parameters come in through setValueByKey, with numeric keys parsed from
 * text. The filters map is the one list that counting and toQueryMap share, so a new filter
 * property must be added there as well as to setValueByKey and clearFilters. Sort labels come from
 * string resources named after the sort.
 */
package lt.brisarex.data.model.publication

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Looks up a string resource whose name is this text; when none exists, getIdentifier gives 0,
 * getString throws NotFoundException, and the text comes back unchanged, for example
 * "publication_sort_by_title_asc" with no such resource.
 */
fun String.localize(context: Context): String {
    return try {
        context.getString(
            context.resources.getIdentifier(
                this,
                "string",
                context.packageName
            )
        )
    } catch (e: Resources.NotFoundException) {
        this
    }
}

/**
 * A publications search: the text query, the sort and the filters, sent to the server as query
 * parameters named after the properties (the same keys as the search deep links use).
 */
@Parcelize
data class PublicationsFilter(
    var query: String? = null,
    var sort: String? = null,
    var status: Int? = null,
    var format: Int? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var author: String? = null,
    var authorId: Int? = null,
    var speaker: Int? = null,
    var language: Int? = null,
    var genre: Int? = null,
    var type: Int? = null,
    var releaseYear: Int? = null,
    var originalYear: Int? = null,
    var releasePublisher: String? = null,
    var originalPublisher: Int? = null,
    var publicationGroup: Int? = null,
    var userGroup: Int? = null,
    var favorite: Int? = null,
    var page: Int = 1,
) : Parcelable {

    /**
     * The sorts the server takes; each has a string named publication_sort_by_<sort>.
     */
    val availableSorts: List<String>
        get() = listOf(
            "created_at_desc", "created_at_asc", "title_asc", "title_desc",
            "vote_avg_desc", "vote_avg_asc", "most_readable_desc", "most_readable_asc"
        )

    /**
     * Rebuilt on each access from the current values; sort and page are left out, so they count
     * neither as filters nor as query parameters from here.
     */
    private val filters: Map<String, Any?>
        get() = mapOf(
            "query" to query, "status" to status, "format" to format, "title" to title,
            "subtitle" to subtitle, "author" to author, "authorId" to authorId,
            "speaker" to speaker, "language" to language, "genre" to genre, "type" to type,
            "releaseYear" to releaseYear, "originalYear" to originalYear,
            "releasePublisher" to releasePublisher, "originalPublisher" to originalPublisher,
            "publicationGroup" to publicationGroup, "userGroup" to userGroup, "favorite" to favorite,
        )

    /**
     * How many filters are set (the sort and the page are not filters).
     */
    @get:JvmName("notNullPropertiesCount")
    val notNullPropertiesCount: Int
        get() = filters.values.count { it != null }

    /**
     * The property's getter is renamed on the JVM to notNullPropertiesCount, which frees this name
     * for this function.
     */
    fun getNotNullPropertiesCount(): Int = notNullPropertiesCount

    /**
     * Adds sort, drops nulls and turns values into text; page is never sent, for example status 2
     * with a null sort gives only status to "2".
     */
    fun toQueryMap(): MutableMap<String, String> =
        (filters + ("sort" to sort)).filterValues { it != null }
            .mapValues { it.value.toString() }.toMutableMap()

    /**
     * Null when no sort is set.
     */
    fun getSortLocalized(context: Context): String? =
        sort?.let { "publication_sort_by_$it".localize(context) }

    fun getAvailableSortsLocalized(context: Context): List<String> =
        availableSorts.map { "publication_sort_by_$it".localize(context) }

    /**
     * Sets the property named by key (a deep link's query parameter); unknown keys are ignored.
     */
    fun setValueByKey(key: String, value: String?) {
        // Text that does not parse as an int sets the numeric filter to null, so genre given as
        // "abc" clears genre.
        when (key) {
            "query" -> query = value
            "sort" -> sort = value
            "title" -> title = value
            "subtitle" -> subtitle = value
            "author" -> author = value
            "releasePublisher" -> releasePublisher = value
            "status" -> status = value?.toIntOrNull()
            "format" -> format = value?.toIntOrNull()
            "authorId" -> authorId = value?.toIntOrNull()
            "speaker" -> speaker = value?.toIntOrNull()
            "language" -> language = value?.toIntOrNull()
            "genre" -> genre = value?.toIntOrNull()
            "type" -> type = value?.toIntOrNull()
            "releaseYear" -> releaseYear = value?.toIntOrNull()
            "originalYear" -> originalYear = value?.toIntOrNull()
            "originalPublisher" -> originalPublisher = value?.toIntOrNull()
            "publicationGroup" -> publicationGroup = value?.toIntOrNull()
            "userGroup" -> userGroup = value?.toIntOrNull()
            "favorite" -> favorite = value?.toIntOrNull()
        }
    }

    /**
     * Clears what the filter screen sets; the sort and the favourites flag stay.
     */
    fun clearFilters() {
        // page is not reset here either.
        query = null; title = null; subtitle = null; author = null; authorId = null
        speaker = null; language = null; status = null; genre = null; format = null; type = null
        publicationGroup = null; userGroup = null; releasePublisher = null
        originalPublisher = null; releaseYear = null; originalYear = null
    }
}
