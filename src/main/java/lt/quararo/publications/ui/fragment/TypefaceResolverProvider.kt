/*
 * Resolves a TypefaceResolver from the Koin scope of the given ComponentCallbacks each time it
 * runs, handing over the optional qualifier and parameters. It returns Any?, so a cast is needed.
 */
package lt.quararo.publications.ui.fragment

import android.content.ComponentCallbacks
import lt.brisarex.typeface.TypefaceResolver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TypefaceResolverProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(
            clazz = TypefaceResolver::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
