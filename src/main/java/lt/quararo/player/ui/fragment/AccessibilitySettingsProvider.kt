/*
 * Resolves the accessibility settings storage from the Koin scope of the given component each time
 * it is invoked, passing along the optional qualifier and lazily built parameters.
 */
package lt.quararo.player.ui.fragment

import android.content.ComponentCallbacks
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccessibilitySettingsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AccessibilitySettingsStorage {

    override fun invoke() =
        callbacks.getKoinScope().get<AccessibilitySettingsStorage>(qualifier, parameters)
}
