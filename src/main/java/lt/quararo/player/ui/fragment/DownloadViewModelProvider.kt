/*
 * Resolves a DownloadViewModel through Koin each time it is invoked, so it can be passed wherever
 * a () -> DownloadViewModel factory is expected. The store comes from ownerProducer and the Koin
 * scope from the fragment. Creation extras come from extrasProducer, or the fragment's defaults
 * when none is given, and qualifier and parameters pass through unchanged.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import lt.brisarex.view.model.DownloadViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DownloadViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DownloadViewModel {
    override fun invoke(): DownloadViewModel {
        // No key is passed, so each call against the same store gets the store's single entry for
        // DownloadViewModel.
        return resolveViewModel(
            DownloadViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
