/*
 * Defers resolving an AlertDialogFactory until invoked, then fetches it by type from the Koin
 * scope of the component, passing the optional qualifier and parameters through.
 */
package lt.quararo.player.ui.fragment

import android.content.ComponentCallbacks
import lt.brisarex.ui.dialog.AlertDialogFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AlertDialogFactoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<AlertDialogFactory> {

    override operator fun invoke(): AlertDialogFactory {
        // The scope is looked up on each call, not cached.
        val scope = callbacks.getKoinScope()
        return scope.get(AlertDialogFactory::class, qualifier, parameters)
    }
}
