package lt.quararo.mypublications.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import lt.brisarex.R
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.fragment.OptionsUniFragment

internal class MyPublicationsFragment : OptionsUniFragment() {

    override val headerTitle get() = getString(R.string.mypublications_title)

    /**
     * Dispatch keys on the option's title string id, so every id used in getViewItems needs a
     * matching branch here; an unmatched id does nothing.
     */
    override fun onTouchCallback(option: Option) {
        when (option.titleId) {
            // Destination ids come from the feature's own R, written out in full because the
            // imported R is lt.brisarex.R.
            R.string.mypublications_readings ->
                findNavController().navigate(lt.quararo.mypublications.R.id.myReadingsPublicationsFragment)

            R.string.mypublications_favorites ->
                findNavController().navigate(lt.quararo.mypublications.R.id.myFavoritesPublicationsFragment)

            R.string.mypublications_downloaded ->
                findNavController().navigate(lt.quararo.mypublications.R.id.myDownloadedPublicationsFragment)
        }
    }

    /**
     * The header entry comes first and carries no Option; the three options below use the same
     * title ids as the branches of onTouchCallback.
     */
    override fun getViewItems() = listOf(
        BindableUniViewAdapter.ViewType(
            viewType = BindableViewType.Header
        ),
        BindableUniViewAdapter.ViewType(
            value = Option(
                titleId = R.string.mypublications_readings,
                iconId = R.drawable.ic_book_open
            )
        ),
        BindableUniViewAdapter.ViewType(
            value = Option(
                titleId = R.string.mypublications_favorites,
                iconId = R.drawable.ic_heart
            )
        ),
        BindableUniViewAdapter.ViewType(
            value = Option(
                titleId = R.string.mypublications_downloaded,
                iconId = R.drawable.ic_download
            )
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the toolbar is touched, since toolbarView is reached through viewBinding.
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbarView.setIsProfileVisible(false)
    }
}
