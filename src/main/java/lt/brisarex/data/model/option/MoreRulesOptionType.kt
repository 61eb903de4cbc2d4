/*
 * Privacy, Terms and Cookies choices, carried inside OptionType.MoreRules to tag an Option.
 */
package lt.brisarex.data.model.option

enum class MoreRulesOptionType {
    Privacy,
    Terms,
    Cookies
}
