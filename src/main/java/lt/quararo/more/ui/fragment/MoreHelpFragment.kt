/*
 * Shows a searchable FAQ list. On view creation it asks the view model for the "faq" content, and
 * each successful result rebuilds the adapter as a search header, one row per block, and an
 * empty-list row when there are no blocks. Text typed in the header runs onSearch, which filters
 * the stored content. It then assigns currentQuery, whose setter passes the query to the
 * FaqGroupView rows created so far. Voice search results reach the header through
 * activityResultLauncher.
 */
package lt.quararo.more.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DiffUtil
import lt.brisarex.data.model.content.Block
import lt.brisarex.data.model.content.Content
import lt.brisarex.data.model.view.BindableViewType.EmptyList
import lt.brisarex.data.model.view.BindableViewType.Header
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.adapter.BindableUniViewAdapter.ViewType
import lt.brisarex.ui.fragment.RecyclerUniFragment
import lt.brisarex.ui.view.BindableSearchHeaderView
import lt.brisarex.ui.view.EmptyListView
import lt.quararo.more.ui.view.FaqGroupView
import lt.quararo.more.view.model.ContentState
import lt.quararo.more.view.model.MoreViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreHelpFragment :
    RecyclerUniFragment<Block>() {

    private val moreViewModel: MoreViewModel by viewModel()

    /**
     * The setter only reaches group views already in groups. Views created later do not get the
     * query from here.
     */
    var currentQuery: String? = null
        set(value) {
            field = value
            groups.forEach { view ->
                view.updateExpansion(value)
            }
        }

    private var loadedContent: Content? = null
    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. Results arriving before any header has supplied a callback are
     * dropped.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            activityResultLauncherCallback?.invoke(activityResult)
        }
    private var activityResultLauncherCallback: ((ActivityResult) -> (Unit))? = null

    override val itemsAdapter: BindableUniViewAdapter<Block> =
        BindableUniViewAdapter(
            onGetView = { viewGroup: ViewGroup, viewType: Int ->
                when (viewType) {
                    Header.value -> {
                        // onSearch and groups are declared below this adapter, but this lambda
                        // only runs when a row view is built. By then both are initialized.
                        val view = BindableSearchHeaderView<Block>(
                            context = viewGroup.context,
                            voiceSearchActivityResultLauncher = activityResultLauncher
                        ).setTitle(loadedContent?.title).also {
                            // Each newly created header replaces the callback, so only the latest
                            // header gets voice search results.
                            activityResultLauncherCallback = it.activityResultLauncherCallback
                        }.also {
                            it.onTextChanges = onSearch
                        }
                        view
                    }

                    EmptyList.value -> {
                        EmptyListView<Block>(viewGroup.context).apply {
                            this.setTitle(getString(lt.brisarex.R.string.mypublications_empty_icon))
                        }
                    }

                    else -> {
                        // Any view type other than Header or EmptyList becomes a group view. It is
                        // recorded so the currentQuery setter can update its expansion.
                        FaqGroupView(viewGroup.context).also {
                            groups.add(it)
                        }
                    }
                }
            },
            diffCallback = { newData, oldData ->
                object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldData.size
                    override fun getNewListSize(): Int = newData.size
                    override fun areItemsTheSame(
                        oldPosition: Int,
                        newPosition: Int
                    ): Boolean {
                        // Rows count as the same item when their view types match, so two block
                        // rows at different positions are treated as one item that changed.
                        return oldData[oldPosition].viewType ==
                                newData[newPosition].viewType
                    }

                    override fun areContentsTheSame(
                        oldPosition: Int,
                        newPosition: Int
                    ): Boolean {
                        // Header and empty-list rows carry no data, so their keys are both null
                        // and compare equal.
                        return oldData[oldPosition].data?.key ==
                                newData[newPosition].data?.key
                    }
                }
            }
        )

    private val groups = mutableListOf<FaqGroupView>()

    /**
     * Before content loads, the list is left unchanged but the query is still stored. Example:
     * with blocks A and B, a query matching only A gives [Header, A], and a query matching neither
     * gives [Header, EmptyList].
     */
    private val onSearch: (query: String?) -> Unit = { query ->
        if (
            loadedContent != null
        ) {
            if (query.isNullOrBlank()) {
                loadedContent?.let {
                    initContent(it)
                }
            } else {
                loadedContent?.blocks?.filter {
                    it.contains(query)
                }?.map {
                    ViewType(it)
                }?.toMutableList()?.let { filtered ->
                    val isEmpty = filtered.isEmpty()
                    filtered.add(
                        0,
                        ViewType(viewType = Header)
                    )
                    // isEmpty was taken before the header was inserted, so it reflects matches
                    // only.
                    if (isEmpty) {
                        filtered.add(
                            ViewType(viewType = EmptyList)
                        )
                    }
                    itemsAdapter.setItems(filtered)
                }
            }
        }
        currentQuery = query
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        viewBinding.apply {
            swipeToRefreshLayout.isEnabled = true
            // observe() runs first, so the Loading state from this request already reaches the
            // observer.
            moreViewModel.getContent("faq")

            swipeToRefreshLayout.onRefresh {
                moreViewModel.getContent("faq")
            }

            toolbarView.setIsBackVisible(true)
        }
    }

    private fun observe() {
        moreViewModel.contentState.observe(viewLifecycleOwner) {
            // The refresh indicator is cleared for every state, and only Loading turns it back on.
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            when (it) {
                is ContentState.Loading -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                }

                is ContentState.Failure -> {

                }

                is ContentState.Success -> {
                    initContent(it.content)
                }

                else -> Unit
            }
        }
    }

    /**
     * Stores the content so later searches filter from it. If blocks is null, the map chain yields
     * null and the adapter keeps its old items.
     */
    private fun initContent(
        content: Content
    ) {
        loadedContent = content
        content.blocks?.map {
            ViewType(it)
        }?.toMutableList()?.let { items ->
            items.add(
                0,
                ViewType(viewType = Header)
            )
            // Checks the source blocks rather than items, which already holds the header.
            if (content.blocks.isNullOrEmpty()) {
                items.add(
                    ViewType(viewType = EmptyList)
                )
            }
            itemsAdapter.setItems(items)
        }
    }
}
