/*
 * Names the kinds of publication lists, each paired with a fixed string held in value.
 */
package lt.brisarex.data.model.publication

enum class PublicationsType(val value: String) {
    Readings(value = "Readings"),
    Favorites(value = "favorites"),
    Downloaded(value = "downloaded"),
    AuthorsFollowed(value = "authors_followed"),
    SpeakersFollowed(value = "speakers_followed"),
    History(value = "history")
}
