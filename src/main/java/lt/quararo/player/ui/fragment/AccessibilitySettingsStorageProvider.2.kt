/*
 * Looks up an AccessibilitySettingsStorage in the Koin scope of the given component each time it
 * is invoked, forwarding the optional qualifier and parameters as given.
 */
package lt.quararo.player.ui.fragment

import android.content.ComponentCallbacks
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AccessibilitySettingsStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<AccessibilitySettingsStorage> {

    override operator fun invoke(): AccessibilitySettingsStorage {
        val scope = callbacks.getKoinScope()
        // Repeated calls repeat the lookup, and a missing definition makes Koin throw.
        return scope.get(AccessibilitySettingsStorage::class, qualifier, parameters)
    }
}
