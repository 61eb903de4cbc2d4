/*
 * Asks for more items once the list can scroll no further down, more pages exist and no load is
 * already running.
 */
package lt.brisarex.ui.listener.scroll

import androidx.recyclerview.widget.RecyclerView

class PaginationOnScrollListener(
    private val isLoading: () -> Boolean,
    private val hasNext: () -> Boolean,
    private val onLoadMore: () -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Direction 1 means downward, and the callback runs only when all three checks pass.
        if (!recyclerView.canScrollVertically(1) && hasNext() && !isLoading()) {
            onLoadMore()
        }
    }
}
