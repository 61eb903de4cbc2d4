/*
 * Hosts the bottom navigation bar and a minimized media player strip shown above the tab content.
 * When the view is created, it restores the last selected tab from BottomNavigationViewModel, or
 * falls back to the publications graph. It then wires the bar to five navigation graphs in the
 * child fragment manager and records each new selection back into that view model. The strip
 * starts visible only if the activity-scoped MediaViewModel holds a publication. Media state is
 * then collected while the view is started, to show, hide or refresh the strip.
 */
package lt.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import lt.R
import lt.brisarex.extension.BackButtonBehaviour
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setupWithNavController
import lt.brisarex.extension.visible
import lt.brisarex.extension.gone
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.view.model.MediaState
import lt.brisarex.view.model.MediaViewModel
import lt.solrovan.FragmentBottomNavigationBinding
import lt.view.model.BottomNavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomNavigationViewFragment : Fragment(R.layout.fragment_bottom_navigation) {

    private val viewBinding by viewBinding(FragmentBottomNavigationBinding::bind)

    private val moduleNavigator: ModuleNavigatorInterface by inject()

    /**
     * Scoped to this fragment, so the remembered tab outlives view recreation, such as after a
     * rotation.
     */
    private val bottomNavigationViewModel: BottomNavigationViewModel by viewModel()

    /**
     * Activity-scoped, so the state this strip reads and changes is shared with other fragments of
     * the same activity.
     */
    private val mediaViewModel: MediaViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.playerMinimized.apply {
            setIsVisible(mediaViewModel.hasPublication())
            onTouchToggle {
                view.announceForAccessibility(requireContext().getString(lt.brisarex.R.string.player_announce_maximized))
                // When no publication id is available, 0 is passed to the player.
                moduleNavigator.navigateToPlayer(
                    requireActivity() as AppCompatActivity,
                    mediaViewModel.getPublicationId() ?: 0,
                    FormatTypeResolver.PlayerType.MEDIA
                )
            }
            onTouchPLayPause {
                mediaViewModel.toggle()
            }
            onTouchClose {
                announceForAccessibility(context.getString(lt.brisarex.R.string.player_announce_closed))
                // Only null is passed here; hiding the strip is left to whatever Closed state the
                // view model later emits.
                mediaViewModel.setPublication(null)
            }
        }
        viewBinding.bottomNavigationView.apply {
            // The selection is applied before setupWithNavController, which also receives the
            // publications graph as its default.
            bottomNavigationViewModel.itemSelected?.let { item ->
                setSelectedItemId(item.itemId)
            } ?: run {
                setSelectedItemId(R.id.publications_navigation_graph)
            }
            setupWithNavController(
                childFragmentManager,
                listOf(
                    lt.lab.elvis.R.navigation.authorization_navigation_graph,
                    lt.lab.elvis.R.navigation.mypublications_navigation_graph,
                    lt.lab.elvis.R.navigation.more_navigation_graph,
                    lt.lab.elvis.R.navigation.publications_navigation_graph,
                    lt.lab.elvis.R.navigation.player_navigation_graph
                ),
                BackButtonBehaviour.POP_HOST_FRAGMENT,
                R.id.fragmentContainerView,
                R.id.publications_navigation_graph,
                requireActivity().intent
            ) { item ->
                bottomNavigationViewModel.itemSelected = item
            }
        }

        // Collection starts only after the strip's listeners and the bar are set up.
        observe()
    }

    private fun observe() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is cancelled when the view stops and restarts on each start, so no
            // updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state is null until the player first reports.
                mediaViewModel.mediaState.collect {
                    // Null states are skipped, so the strip keeps the visibility it was given at
                    // creation.
                    it?.let { updatePlayerMinimized(it) }
                }
            }
        }
    }

    private fun updatePlayerMinimized(mediaState: MediaState) {
        // Opened and Closed change only visibility, while Media changes only the content.
        when (mediaState) {
            is MediaState.Opened -> {
                viewBinding.playerMinimized.visible()
            }

            is MediaState.Closed -> {
                viewBinding.playerMinimized.gone()
            }

            is MediaState.Media -> {
                viewBinding.playerMinimized.apply {
                    setIsPlaying(mediaState.isPlaying)
                    // A missing title is shown as empty text.
                    setTitle(mediaState.title ?: "")
                    setProgress(mediaState.progress)
                    setProgressMax(mediaState.progressMax)
                }
            }
        }
    }

}
