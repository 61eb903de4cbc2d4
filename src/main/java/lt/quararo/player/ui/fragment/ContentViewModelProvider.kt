/*
 * Resolves ContentViewModel with Koin's resolveViewModel against the store of the owner returned
 * by the owner producer, using the fragment's Koin scope for the definition lookup.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import lt.quararo.player.view.model.ContentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ContentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ContentViewModel> {

    override operator fun invoke(): ContentViewModel {
        val owner = ownerProducer.invoke()
        // Caller-supplied extras win; otherwise the fragment's default extras are used, which
        // include its arguments when they are set.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The view model stays in the owner's store, so repeated calls with one owner return one
        // instance.
        return resolveViewModel(ContentViewModel::class, owner.viewModelStore,
            null, extras, qualifier, scope, parameters)
    }
}
