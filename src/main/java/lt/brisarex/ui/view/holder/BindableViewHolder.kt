/*
 * Lets RecyclerView hold any BindableView, passing each item and its position straight through to
 * it.
 */
package lt.brisarex.ui.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lt.brisarex.ui.view.BindableView

/**
 * The BindableView must also be a View, or construction throws ClassCastException.
 */
class BindableViewHolder<T>(
    val bindableView: BindableView<T>
) : RecyclerView.ViewHolder(bindableView as View) {

    fun bind(item: T, position: Int) {
        bindableView.bind(item, position)
    }
}
