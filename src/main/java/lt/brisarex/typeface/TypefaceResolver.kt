/*
 * Chooses the app typeface from the stored dyslexic-font setting, loading OpenDyslexic when it is
 * on and Roboto otherwise. The setting is read again on every call, so a change shows on the next
 * call.
 */
package lt.brisarex.typeface

import android.content.Context
import android.graphics.Typeface
import lt.brisarex.R
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage

class TypefaceResolver(
        private val context: Context,
        private val accessibilitySettingsStorage: AccessibilitySettingsStorage
) {

    fun isDyslexicTypeface(): Boolean {
        return accessibilitySettingsStorage.isDyslexicFont()
    }

    fun getTypeFace(): Typeface {
        if (accessibilitySettingsStorage.isDyslexicFont()) {
            return context.resources.getFont(R.font.opendyslexic)
        }

        return context.resources.getFont(R.font.roboto)
    }
}
