/*
 * Drives a RecyclerView from a list of ViewType wrappers, each pairing optional data with a
 * BindableViewType whose value becomes the row's view type. onGetView builds a BindableView for
 * that type, and it is wrapped in a BindableViewHolder that gets the data on bind. With
 * diffCallback set, setItems and addItems diff against the current contents and dispatch the
 * result; otherwise they redraw everything.
 */
package lt.brisarex.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.ui.view.BindableView
import lt.brisarex.ui.view.holder.BindableViewHolder

class BindableUniViewAdapter<T>(
    items: MutableList<ViewType<T>> = mutableListOf(),
    private val onGetView: (parent: ViewGroup, viewType: Int) -> BindableView<T>,
    private val diffCallback: ((newItems: List<ViewType<T>>, oldItems: List<ViewType<T>>) -> DiffUtil.Callback)? = null
) : RecyclerView.Adapter<BindableViewHolder<T>>() {

    /**
     * The constructor list is kept as the backing store itself, not copied, so later setItems and
     * addItems calls mutate the caller's list too.
     */
    private val itemList = items

    fun setItems(items: List<ViewType<T>>) {
        if (diffCallback != null) {
            // The diff has to be computed before clear(), since afterwards itemList would already
            // hold the new items.
            val result = DiffUtil.calculateDiff(diffCallback.invoke(items, itemList))
            itemList.clear()
            itemList.addAll(items)
            result.dispatchUpdatesTo(this)
        } else {
            itemList.clear()
            itemList.addAll(items)
            notifyDataSetChanged()
        }
    }

    fun addItem(item: ViewType<T>) {
        itemList.add(item)
    }

    fun getItemAt(position: Int): ViewType<T> = itemList[position]

    fun getItems(): List<ViewType<T>> = itemList

    fun addItems(items: List<ViewType<T>>) {
        if (diffCallback != null) {
            // Computed before the append, while itemList still holds only the old contents: the
            // new list is the old one with the page appended.
            val result = DiffUtil.calculateDiff(diffCallback.invoke(itemList + items, itemList))
            itemList.addAll(items)
            result.dispatchUpdatesTo(this)
        } else {
            itemList.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This int is what onCreateViewHolder later receives and passes on to onGetView as
        // viewType.
        return itemList[position].viewType.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
        return BindableViewHolder(onGetView(parent, viewType))
    }

    override fun getItemCount() = itemList.size

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun isNotEmpty(): Boolean {
        return isEmpty().not()
    }

    override fun onBindViewHolder(viewHolder: BindableViewHolder<T>, position: Int) {
        // Rows whose data is null are not bound at all.
        itemList[position].data?.let { data ->
            viewHolder.bind(data, position)
        }
    }

    data class ViewType<T>(
        val data: T? = null,
        var viewType: BindableViewType = BindableViewType.None
    )
}
