/*
 * Five data subclasses each wrap one enum value, so a when expression over OptionType can cover
 * every group exhaustively.
 */
package lt.brisarex.data.model.option

sealed class OptionType {
    data class More(val optionType: MoreOptionType) : OptionType()
    data class Publication(val optionType: PublicationOptionType) : OptionType()
    data class PlayerMore(val optionType: PlayerMoreOptionType) : OptionType()
    data class MoreContacts(val optionType: MoreContactsOptionType) : OptionType()
    data class MoreRules(val optionType: MoreRulesOptionType) : OptionType()
}
