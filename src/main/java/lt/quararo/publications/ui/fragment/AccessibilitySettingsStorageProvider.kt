/*
 * Resolves an AccessibilitySettingsStorage from the Koin scope of the given ComponentCallbacks on
 * every call, passing the optional qualifier and parameter producer through. The result is typed
 * Any?, so callers must cast it.
 */
package lt.quararo.publications.ui.fragment

import android.content.ComponentCallbacks
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccessibilitySettingsStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(
            clazz = AccessibilitySettingsStorage::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
