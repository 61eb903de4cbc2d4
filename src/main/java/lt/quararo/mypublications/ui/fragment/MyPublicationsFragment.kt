/*
 * Shows a menu of a header and six publication options, and turns a tap on an option into
 * navigation by matching its title string id. Readings, favorites and downloaded go to destination
 * ids in the feature's navigation graph, history goes through the injected navigator, and favorite
 * authors and speakers use generated action directions. The toolbar hides the profile button and
 * shows search, which also opens through the navigator. The navigator is injected lazily with this
 * fragment's NavController, so it is resolved on first use from a tap or the search callback, once
 * the fragment sits in a navigation host.
 */
package lt.quararo.mypublications.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import lt.brisarex.R
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.fragment.OptionsUniFragment
import lt.quararo.mypublications.navigator.MyPublicationsNavigatorInterface
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class MyPublicationsFragment : OptionsUniFragment() {

    override fun getHeaderTitle() = getString(R.string.mypublications_title)

    /**
     * Koin builds the navigator with the NavController as its parameter; since inject is lazy,
     * findNavController() is only called when the navigator is first used, not when the fragment
     * is constructed.
     */
    private val myPublicationsNavigator: MyPublicationsNavigatorInterface by inject {
        parametersOf(findNavController())
    }

    override fun onTouchCallback(option: Option) {
        // The match is on the string resource id, so an option whose titleId matches no branch
        // does nothing on tap; a new option needs both an entry in getViewItems and a branch here.
        when (option.titleId) {
            // Destination ids come from the feature's own R, written out in full because the
            // imported R is lt.brisarex.R.
            R.string.mypublications_readings ->
                findNavController().navigate(lt.quararo.mypublications.R.id.myReadingsPublicationsFragment)

            R.string.mypublications_favorites ->
                findNavController().navigate(lt.quararo.mypublications.R.id.myFavoritesPublicationsFragment)

            R.string.mypublications_downloaded ->
                findNavController().navigate(lt.quararo.mypublications.R.id.myDownloadedPublicationsFragment)

            // This branch and the toolbar search are the two places that route through the
            // navigator rather than the NavController directly.
            R.string.mypublications_history_publications -> myPublicationsNavigator.navigateToHistory()

            R.string.mypublications_favorite_authors_publications -> findNavController()
                .navigate(MyPublicationsFragmentDirections.actionMyPublicationsFragmentToMyFavoriteAuthorsPublicationsFragment())

            R.string.mypublications_favorite_speakers_publications -> findNavController()
                .navigate(MyPublicationsFragmentDirections.actionMyPublicationsFragmentToMyFavoriteSpeakersPublicationsFragment())
        }
    }

    /**
     * The header entry comes first and carries no Option; the six options below (one for each
     * PublicationOptionType) use the same title ids as the branches of onTouchCallback.
     */
    override fun getViewItems() = listOf<BindableUniViewAdapter.ViewType<Option>>(
        BindableUniViewAdapter.ViewType(
            viewType = BindableViewType.Header
        ),
        BindableUniViewAdapter.ViewType(
            data = Option(
                titleId = R.string.mypublications_readings,
                iconId = R.drawable.ic_book_open
            )
        ),
        BindableUniViewAdapter.ViewType(
            data = Option(
                titleId = R.string.mypublications_favorites,
                iconId = R.drawable.ic_heart
            )
        ),
        BindableUniViewAdapter.ViewType(
            data = Option(
                titleId = R.string.mypublications_downloaded,
                iconId = R.drawable.ic_download
            )
        ),
        BindableUniViewAdapter.ViewType(
            data = Option(
                titleId = R.string.mypublications_history_publications,
                iconId = R.drawable.ic_clock
            )
        ),
        BindableUniViewAdapter.ViewType(
            data = Option(
                titleId = R.string.mypublications_favorite_authors_publications,
                iconId = R.drawable.ic_pen
            )
        ),
        BindableUniViewAdapter.ViewType(
            data = Option(
                titleId = R.string.mypublications_favorite_speakers_publications,
                iconId = R.drawable.ic_microphone
            )
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each setter returns the toolbar view so the calls chain; tapping search calls the
        // navigator's navigateToSearch with true.
        viewBinding.toolbarView.setIsProfileVisible(false)
            .setIsSearchVisible(true)
            .onTouchSearchCallback { myPublicationsNavigator.navigateToSearch(true) }
    }
}
