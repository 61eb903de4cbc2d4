/*
 * Builds a DownloadViewModel on demand through Koin. Invoking it reads the owner's ViewModelStore,
 * picks the creation extras and takes the fragment's Koin scope, then passes these with the
 * qualifier and parameter producer to resolveViewModel. Nothing is resolved until invoke runs, so
 * the function can back a lazy property.
 */
package lt.quararo.publications.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import lt.brisarex.view.model.DownloadViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DownloadViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DownloadViewModel> {
    override fun invoke(): DownloadViewModel {
        // The owner is produced at call time rather than at construction, so the store used is
        // whichever one the producer yields when the ViewModel is first requested.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        val resolvedExtrasProducer = extrasProducer
        // Falls back to the fragment's default extras when no producer is given
        val extras =
            if (resolvedExtrasProducer != null) resolvedExtrasProducer() else fragment.defaultViewModelCreationExtras
        val viewModelKClass = DownloadViewModel::class
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            viewModelKClass,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
