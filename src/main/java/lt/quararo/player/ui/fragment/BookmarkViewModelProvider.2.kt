/*
 * Resolves a BookmarkViewModel through Koin on each call and keeps it in the view model store of
 * the owner that the producer returns, so the same owner gives back the same cached instance.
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

class BookmarkViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BookmarkViewModel {

    override fun invoke(): BookmarkViewModel {
        // The key is null, so the class default key applies; creation extras fall back to the
        // fragment's defaults, and definitions resolve from the fragment's Koin scope.
        return resolveViewModel(
            BookmarkViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke()
                ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
