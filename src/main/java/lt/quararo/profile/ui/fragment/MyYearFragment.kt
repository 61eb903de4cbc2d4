/*
 * Shows the user's reading statistics for the current year as one recycler list, built from a
 * profile that the view model loads. onViewCreated first registers the observer and then requests
 * the stats. A Success state caches the profile and builds the rows. A Failure shows a message and
 * leaves the screen. When the books-read-count row changes the interval, the list is rebuilt from
 * the cached profile without loading it again.
 */
package lt.quararo.profile.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import java.time.LocalDate
import lt.brisarex.R
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.user.GeneralStats
import lt.brisarex.data.model.user.RatedBookData
import lt.brisarex.data.model.user.RatedBookType
import lt.brisarex.data.model.user.UserProfile
import lt.brisarex.data.model.user.UserProfileDataInterval
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.adapter.BindableUniViewAdapter.ViewType
import lt.brisarex.ui.fragment.RecyclerUniFragment
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.BindableHxView
import lt.quararo.profile.ui.view.BindableBooksReadCountView
import lt.quararo.profile.ui.view.BindableMyStatsView
import lt.quararo.profile.ui.view.BindablePublicationItem
import lt.quararo.profile.ui.view.CommentItem
import lt.quararo.profile.view.model.ProfileViewModel
import lt.quararo.profile.view.model.UserStatsState
import lt.brisarex.navigator.ModuleNavigatorInterface
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyYearFragment : RecyclerUniFragment<Any>() {

    private val profileViewModel by viewModel<ProfileViewModel>()
    private val moduleNavigator: ModuleNavigatorInterface by inject()
    /**
     * Stays null until the first Success, so an interval change before then only stores the new
     * value.
     */
    private var loadedUserProfile: UserProfile? = null
    /**
     * A null profile from Success is stored but leaves the current rows as they are.
     */
    private fun setLoadedUserProfile(value: UserProfile?) {
        loadedUserProfile = value
        value?.let { setUserData(it) }
    }

    override val itemsAdapter: BindableUniViewAdapter<Any> = BindableUniViewAdapter(
        onGetView = { parent, viewType ->
            when (viewType) {
                // The view gets the current interval and writes changes back through the interval
                // setter, which rebuilds every row.
                BindableViewType.BooksReadCount.value -> BindableBooksReadCountView(parent.context, interval)
                    .setOnIntervalChange { interval = it }
                BindableViewType.MyStatsSection.value -> BindableMyStatsView(parent.context)
                BindableViewType.CommentItem.value -> CommentItem(requireContext()).apply {
                    onPublicationClick = ::onNavigateToPublication
                }
                BindableViewType.Publication.value -> BindablePublicationItem(requireContext())
                    .onTouchCallback(::onNavigateToPublication)
                BindableViewType.CommentHeader.value -> BindableHxView(requireContext(), 2)
                    .setTitle(getString(R.string.comments_title))
                else -> BindableHeaderView<Any>(parent.context).setTitle(getString(R.string.profile_my_year))
            }
        },
        diffCallback = { new, old -> object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size
            override fun getNewListSize(): Int = new.size
            // Rows match by view type alone, so any two Publication rows or CommentItem rows at
            // the same positions count as the same item, and a change in their data shows as a
            // content change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition].viewType == new[newItemPosition].viewType
            // Depends on the equals of each data object; objects without structural equality never
            // compare equal unless they are the same instance.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition].data == new[newItemPosition].data
        } }
    )
    override val showItemDecorations: Boolean = true

    /**
     * The order is header, read count, then up to four rated books (best, worst, longest,
     * shortest), each added only when it has data for the interval. The stats section follows,
     * then comments. For example, best and worst books with three comments give 1+1+2+1+1+3 = 9
     * rows.
     */
    private fun setUserData(user: UserProfile) {
        val items = mutableListOf<ViewType<out Any>>()

        items.add(ViewType(null, BindableViewType.Header))
        ViewType(user.statistics.readBookCount, BindableViewType.BooksReadCount).let(items::add)
        user.statistics.bestRatedBook?.getByInterval(interval)?.let { book ->
            RatedBookData(RatedBookType.BestRatedBook, book).let { ViewType(it, BindableViewType.Publication) }.let(items::add)
        }
        user.statistics.worstRatedBook?.getByInterval(interval)?.let { book ->
            RatedBookData(RatedBookType.WorstRatedBook, book).let { ViewType(it, BindableViewType.Publication) }.let(items::add)
        }
        user.statistics.longestReadBook?.getByInterval(interval)?.let { book ->
            RatedBookData(RatedBookType.LongestReadBook, book).let { ViewType(it, BindableViewType.Publication) }.let(items::add)
        }
        user.statistics.shortestReadBook?.getByInterval(interval)?.let { book ->
            RatedBookData(RatedBookType.ShortestReadBook, book).let { ViewType(it, BindableViewType.Publication) }.let(items::add)
        }
        // The stats section is always added, even when both values are null.
        GeneralStats(
            readTime = user.statistics.allReadBookDuration?.getByInterval(interval),
            userComments = user.statistics.user_comments?.getCommentsPageByInterval(interval),
        ).let { ViewType(it, BindableViewType.MyStatsSection) }.let(items::add)
        // Reads the same comments page that the stats section got. The heading appears only for a
        // non-empty list, so zero comments add no rows.
        user.statistics.user_comments?.getCommentsPageByInterval(interval)?.comments?.data?.let { comments ->
            if(comments.isNotEmpty()) {
                items.add(ViewType(null, BindableViewType.CommentHeader))
            }
            comments.forEach {
                items.add(ViewType(it, BindableViewType.CommentItem))
            }
        }

        // The list is typed ViewType<out Any>, but the adapter takes ViewType<Any>. Erasure makes
        // the cast unchecked.
        @Suppress("UNCHECKED_CAST")
        itemsAdapter.setItems(items as List<ViewType<Any>>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbarView.setIsBackVisible(true)
        viewBinding.toolbarView.setIsProfileVisible(false)

        observe()
        // The year comes from the device's current date, so the stats are always those of the
        // present calendar year.
        profileViewModel.getUserStats(year = LocalDate.now().year)
    }

    private fun observe() = with(profileViewModel) {
        userStatsState.observe(viewLifecycleOwner) {
            // Cleared on every state. Only Loading turns the spinner back on.
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            when(it) {
                is UserStatsState.Failure -> {
                    showMessage(it.message)
                    // A failure leaves this screen rather than showing an empty list.
                    findNavController().popBackStack()
                }
                is UserStatsState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is UserStatsState.Success -> setLoadedUserProfile(it.userProfile)
            }
        }
    }

    // Changing the interval rebuilds the list from the already loaded profile.
    var interval = UserProfileDataInterval.ByYear
        set(value) {
            // The field is set before the rebuild, so setUserData reads the new interval.
            field = value
            loadedUserProfile?.let { setUserData(it) }
        }

    private fun onNavigateToPublication(publicationId: Int) = findNavController().navigate(
        MyYearFragmentDirections.actionMyYearFragmentToPublicationsNavigationGraph(publicationId)
    )
    /**
     * Both overloads end in the same navigation action, keyed by publication id.
     */
    private fun onNavigateToPublication(publication: Publication) = onNavigateToPublication(publication.requireId())
}
