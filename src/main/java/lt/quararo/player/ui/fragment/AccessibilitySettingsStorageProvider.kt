/*
 * Lazily supplies an AccessibilitySettingsStorage as a function object: each invoke looks up the
 * Koin scope tied to the given component and resolves the storage there.
 */
package lt.quararo.player.ui.fragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage

class AccessibilitySettingsStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AccessibilitySettingsStorage {
    override fun invoke(): AccessibilitySettingsStorage {
        // The scope is fetched on every call, not at construction, so nothing is resolved before
        // invoke.
        val scope = callbacks.getKoinScope()
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
