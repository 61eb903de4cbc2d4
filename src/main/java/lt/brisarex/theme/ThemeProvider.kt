/*
 * Picks the app theme from the stored accessibility setting, returning the high-contrast style
 * when it is on and the light style otherwise.
 */
package lt.brisarex.theme

import lt.brisarex.R
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage

class ThemeProvider(
        private val accessibilitySettingsStorage: AccessibilitySettingsStorage
) {

    fun getThemeId(): Int {
        if (accessibilitySettingsStorage.isHighContrast()) return R.style.Theme_App_HighContrast

        return R.style.Theme_App_Light
    }
}
