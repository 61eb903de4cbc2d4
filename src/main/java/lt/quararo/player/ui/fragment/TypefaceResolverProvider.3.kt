/*
 * Fetches a TypefaceResolver from the Koin scope of the given component whenever invoked,
 * forwarding the optional qualifier and parameters.
 */
package lt.quararo.player.ui.fragment

import android.content.ComponentCallbacks
import lt.brisarex.typeface.TypefaceResolver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class TypefaceResolverProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<TypefaceResolver> {

    override fun invoke(): TypefaceResolver {
        // The scope is looked up anew on each call rather than held by the provider.
        val scope = callbacks.getKoinScope()
        return scope.get(TypefaceResolver::class, qualifier, parameters)
    }
}
