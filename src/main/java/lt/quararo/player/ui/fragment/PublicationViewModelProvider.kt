/*
 * Obtains PublicationViewModel through Koin's resolveViewModel, so its lifetime follows the
 * ViewModelStore of the owner produced at call time rather than the provider object.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import lt.brisarex.view.model.PublicationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PublicationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<PublicationViewModel> {

    override operator fun invoke(): PublicationViewModel {
        val owner = ownerProducer.invoke()
        // Explicit extras are preferred; a null value means the fragment's default extras, which
        // hold its arguments when present.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // A stored instance for this type is reused instead of being created again.
        return resolveViewModel(PublicationViewModel::class, owner.viewModelStore,
        null, extras, qualifier, scope, parameters)
    }
}
