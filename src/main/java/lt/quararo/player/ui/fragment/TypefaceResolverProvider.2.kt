/*
 * Resolves the TypefaceResolver from the Koin scope of the given component on each call, passing
 * the optional qualifier and lazily built parameters.
 */
package lt.quararo.player.ui.fragment

import android.content.ComponentCallbacks
import lt.brisarex.typeface.TypefaceResolver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TypefaceResolverProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TypefaceResolver {

    override fun invoke(): TypefaceResolver =
        callbacks.getKoinScope().get<TypefaceResolver>(qualifier, parameters)
}
