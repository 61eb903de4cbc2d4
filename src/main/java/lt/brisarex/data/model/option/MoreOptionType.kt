/*
 * Three values that OptionType.More wraps to mark which option an Option is.
 */
package lt.brisarex.data.model.option

enum class MoreOptionType {
    AccessibilitySettings,
    Contacts,
    Rules
}
