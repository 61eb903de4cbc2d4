/*
 * Lazily supplies a TypefaceResolver as a function object, resolving it through Koin from the
 * calling component's scope on each invoke.
 */
package lt.quararo.player.ui.fragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import lt.brisarex.typeface.TypefaceResolver

class TypefaceResolverProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TypefaceResolver {
    override fun invoke(): TypefaceResolver {
        // The scope is looked up per call rather than cached, so the resolver is only requested
        // once invoke runs.
        val scope = callbacks.getKoinScope()
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
