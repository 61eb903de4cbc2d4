/*
 * Resolves a BookmarkViewModel through Koin for a fragment, putting off every lookup until invoke,
 * so the owner, extras and parameters are produced at call time.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import lt.quararo.player.view.model.BookmarkViewModel

class BookmarkViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BookmarkViewModel {
    /**
     * The view model lives in the store of whatever owner ownerProducer returns, so later calls
     * with the same owner get the same instance; without an extras producer, the fragment's
     * default creation extras are used.
     */
    override fun invoke(): BookmarkViewModel =
        resolveViewModel(
            BookmarkViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
}
