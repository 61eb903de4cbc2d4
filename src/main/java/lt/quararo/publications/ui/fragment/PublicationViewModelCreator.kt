/*
 * Supplies a PublicationViewModel lazily via Koin. On invoke it takes the store from the produced
 * owner and uses the given extras or the fragment's defaults. It then resolves the ViewModel in
 * the fragment's Koin scope, applying the optional qualifier and the parameter producer.
 */
package lt.quararo.publications.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import lt.brisarex.view.model.PublicationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PublicationViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PublicationViewModel> {
    override fun invoke(): PublicationViewModel {
        // The owner is requested only inside invoke, so the producer runs when the ViewModel is
        // first needed, not when this creator is built.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        val resolvedExtrasProducer = extrasProducer
        // Falls back to the fragment's default extras when no producer is given
        val extras =
            if (resolvedExtrasProducer != null) resolvedExtrasProducer() else fragment.defaultViewModelCreationExtras
        val viewModelKClass = PublicationViewModel::class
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
