/*
 * Builds a deferred factory for MediaViewModel. Each invoke evaluates the owner producer, picks
 * the creation extras and asks Koin's resolveViewModel for the instance in that owner's
 * ViewModelStore.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import lt.brisarex.view.model.MediaViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MediaViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<MediaViewModel> {

    override operator fun invoke(): MediaViewModel {
        val owner = ownerProducer.invoke()
        // If no extras producer was given, or it returns null, the fragment's default creation
        // extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope comes from the fragment, not the owner, even when the owner is the
        // activity.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            MediaViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
