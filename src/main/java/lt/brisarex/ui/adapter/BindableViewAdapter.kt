/*
 * Drives a RecyclerView from plain items of T: onGetItemViewType picks each row's view type,
 * onGetView builds a BindableView for it, and every row is bound directly with its item and
 * position. setItems either dispatches a DiffUtil result computed against the old contents or
 * calls notifyDataSetChanged.
 */
package lt.brisarex.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import lt.brisarex.ui.view.BindableView
import lt.brisarex.ui.view.holder.BindableViewHolder

class BindableViewAdapter<T>(
    items: MutableList<T> = mutableListOf(),
    private val onGetView: (parent: ViewGroup, viewType: Int) -> BindableView<T>,
    // By default, items of the same class share a view type
    private val onGetItemViewType: ((item: T) -> Int) = { it!!.javaClass.hashCode() },
    private val diffCallback: ((newItems: List<T>, oldItems: List<T>) -> DiffUtil.Callback)? = null
) : RecyclerView.Adapter<BindableViewHolder<T>>() {

    // The passed-in list is used directly as storage, so setItems mutates the caller's list.
    private val itemList = items

    fun setItems(items: List<T>) {
        if (diffCallback != null) {
            // Computed before clear() so the callback compares the new items against the still
            // unchanged old list.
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

    fun getItems(): List<T> = itemList

    override fun getItemViewType(position: Int): Int {
        // With the default onGetItemViewType, a null item throws NullPointerException here through
        // the !!.
        return onGetItemViewType(itemList[position])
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
        viewHolder.bind(itemList[position], position)
    }
}
