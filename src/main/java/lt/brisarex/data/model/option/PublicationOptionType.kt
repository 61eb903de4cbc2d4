/*
 * Six values wrapped by OptionType.Publication to tag which publication option an Option is.
 */
package lt.brisarex.data.model.option

enum class PublicationOptionType {
    Readings,
    History,
    Favorites,
    Downloaded,
    AuthorFavorites,
    SpeakerFavorites
}
