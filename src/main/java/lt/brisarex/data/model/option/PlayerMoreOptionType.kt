/*
 * Content, Bookmarks and Volume values, carried by OptionType.PlayerMore inside an Option.
 */
package lt.brisarex.data.model.option

enum class PlayerMoreOptionType {
    Content,
    Bookmarks,
    Volume
}
