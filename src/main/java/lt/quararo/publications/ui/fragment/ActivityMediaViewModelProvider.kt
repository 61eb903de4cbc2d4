/*
 * Produces a MediaViewModel through Koin's resolveViewModel, keeping it in the ViewModelStore of
 * whatever owner ownerProducer returns. The instance then lives as long as that owner's store, not
 * necessarily as long as the fragment.
 */
package lt.quararo.publications.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import lt.brisarex.view.model.MediaViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActivityMediaViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The owner is fetched when the function is invoked, not at construction, so ownerProducer
        // must be callable at that time.
        val viewModelStore = ownerProducer().viewModelStore
        // Explicit extras win; when extrasProducer is null the fragment's default creation extras
        // are used. Dependencies are still resolved from the fragment's Koin scope, whichever
        // owner stores the model.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            MediaViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
