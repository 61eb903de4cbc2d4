/*
 * Resolves a PlayerNavigatorInterface from Koin on demand, so the concrete navigator is whatever
 * the scope of the given component binds to that interface, optionally narrowed by the qualifier.
 */
package lt.quararo.player.ui.fragment

import android.content.ComponentCallbacks
import lt.quararo.player.navigator.PlayerNavigatorInterface
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PlayerNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<PlayerNavigatorInterface> {

    override operator fun invoke(): PlayerNavigatorInterface {
        val scope = callbacks.getKoinScope()
        // The interface type is the lookup key, so a definition must be bound to it.
        return scope.get(PlayerNavigatorInterface::class, qualifier, parameters)
    }
}
