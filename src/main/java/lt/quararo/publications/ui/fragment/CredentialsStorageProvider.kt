/*
 * Resolves CredentialsStorage from the Koin scope of the supplied ComponentCallbacks every time it
 * is called, passing the qualifier and parameters through unchanged. The result comes back as Any?
 * and needs a cast.
 */
package lt.quararo.publications.ui.fragment

import android.content.ComponentCallbacks
import lt.brisarex.data.storage.user.CredentialsStorage
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CredentialsStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(
            clazz = CredentialsStorage::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
