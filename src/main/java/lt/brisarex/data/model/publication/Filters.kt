/*
 * Maps the JSON filter options onto typed lists, tying each property to its JSON key through
 * @Json. Every field defaults to null, so a key missing from the response leaves that filter null
 * rather than empty.
 */
package lt.brisarex.data.model.publication

import com.squareup.moshi.Json

/**
 * Unlike the sibling models, this class is not Parcelable, and status stays a raw map from string
 * keys to integers.
 */
data class Filters(
    @Json(name = "formatai")
    val formats: List<Format>? = null,

    @Json(name = "zanras")
    val genres: List<Genre>? = null,

    @Json(name = "kalbos")
    val languages: List<Language>? = null,

    @Json(name = "diktoriai")
    val speakers: List<Speaker>? = null,

    @Json(name = "leidejas")
    val releasePublishers: List<Publisher>? = null,

    @Json(name = "rengejas")
    val originalPublishers: List<Publisher>? = null,

    @Json(name = "tipai")
    val types: List<Type>? = null,

    @Json(name = "leidimo_metai")
    val publishYears: List<Int>? = null,

    @Json(name = "metai")
    val originalYears: List<Int>? = null,

    @Json(name = "statusas")
    val status: Map<String, Int>? = null,

    @Json(name = "grupes")
    val publicationGroups: List<Group>? = null,

    @Json(name = "grupe")
    val userGroups: List<UserGroup>? = null,

    @Json(name = "autoriai")
    val authors: List<Author>? = null,
)
