/*
 * A placeholder view for an empty list. setTitle returns the view for chaining and shows the title
 * text view only when there is text to show.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import lt.brisarex.databinding.ViewEmptyListBinding
import lt.brisarex.extension.setIsVisible

class EmptyListView<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    BindableView<T>(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding = ViewEmptyListBinding.inflate(inflater, this, true)

    fun setTitle(title: String?) = this.apply {
        viewBinding.tvTitle.run {
            text = title
            // A null, empty or whitespace-only title hides the text view.
            setIsVisible(!title.isNullOrBlank())
        }
    }
}
