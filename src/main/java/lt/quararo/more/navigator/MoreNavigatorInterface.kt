/*
 * Declares the navigation actions the More section can request from its navigator.
 */
package lt.quararo.more.navigator

interface MoreNavigatorInterface {
    fun navigateToAccessibilitySettings()
    fun navigateToContent(contentType: String)
    fun navigateToContacts()
    fun navigateToRules()
}
