/*
 * Shows a pull-to-refresh list of publication theme groups under a header. onViewCreated hides
 * search, wires the swipe layout, subscribes to the view model's groupsState and only then asks
 * for groups. Each state sets the refresh spinner; a success keeps only groups whose id appears in
 * config.themes, puts a header entry first and gives the list to the adapter. Tapping a theme item
 * navigates by a deep-link URI carrying that group's id.
 */
package lt.quararo.publications.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import lt.brisarex.R
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.publication.Group
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.fragment.RecyclerUniFragment
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.ThemeItemView
import lt.quararo.publications.view.model.GroupsState
import lt.quararo.publications.view.model.ThemesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ThemesFragment : RecyclerUniFragment<Group>() {

    override val showItemDecorations: Boolean = false
    private val themesViewModel by viewModel<ThemesViewModel>()
    private val config: ConfigInterface by inject()

    /**
     * A row whose view type equals the header value gets a titled header view; every other view
     * type becomes a tappable ThemeItemView.
     */
    override val itemsAdapter: BindableUniViewAdapter<Group> = BindableUniViewAdapter(onGetView = { parent, viewType ->
        if (viewType == BindableViewType.Header.value) {
            BindableHeaderView<Group>(parent.context).apply { setTitle(getString(R.string.publications_themes_list)) }
        } else {
            ThemeItemView(parent.context).apply {
                onTouchCallback {
                    // For a group with id 7 this yields the query publicationGroup=7.
                    val uri = Uri.parse("elvis://elvis/publications_search?publicationGroup=${it.id}")
                    findNavController().navigate(uri)
                }
            }
        }
    }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbarView.setIsSearchVisible(false)
        viewBinding.swipeToRefreshLayout.apply {
            isEnabled = true
            onRefresh { refresh() }
        }
        // Subscribing before requesting lets the observer receive the states that the request
        // produces.
        observe()
        refresh()
    }

    private fun refresh() = themesViewModel.getGroups()

    private fun observe() {
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        themesViewModel.groupsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is GroupsState.Loading -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                }
                is GroupsState.Success -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    // With groups 1, 2 and 3 and config.themes holding 1 and 3, the adapter
                    // receives header, 1, 3; an empty result still shows the header alone.
                    state.groups.filter { config.themes.contains(it.id) }
                        .map { BindableUniViewAdapter.ViewType(it) }
                        .toMutableList()
                        .apply { add(0, BindableUniViewAdapter.ViewType(viewType = BindableViewType.Header)) }
                        .let { itemsAdapter.setItems(it) }
                }
                is GroupsState.Failure -> {
                    // setItems is not called here, so rows from an earlier success stay on screen
                    // after a failure.
                    showMessage(state.cause)
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                }
                else -> viewBinding.swipeToRefreshLayout.isRefreshing = false
            }
        }
    }
}
