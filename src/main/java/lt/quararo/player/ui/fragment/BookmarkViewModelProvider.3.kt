/*
 * Creates or fetches the BookmarkViewModel through Koin's resolveViewModel, reading the owner,
 * creation extras and Koin scope only when invoked. The ViewModelStore that the owner producer
 * returns decides how widely the instance is shared.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import lt.quararo.player.view.model.BookmarkViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class BookmarkViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<BookmarkViewModel> {

    override operator fun invoke(): BookmarkViewModel {
        val owner = ownerProducer.invoke()
        // A null producer and a producer that returns null both fall back to the fragment's
        // default extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Later calls with the same owner get the instance already held in its store.
        return resolveViewModel(
            BookmarkViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
