/*
 * Inflates a footer layout into this view and gives chainable setters that fill a title and a
 * subtitle, each hidden when its value is null.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import lt.brisarex.databinding.ViewBindableFooterBinding
import lt.brisarex.extension.setIsVisible
import org.koin.core.component.KoinComponent

class BindableFooterView<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<T>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {
    private val viewBinding = ViewBindableFooterBinding.inflate(inflater, this, true)

    /**
     * Returns this view so calls chain; an empty string still counts as present, since only null
     * is checked.
     */
    fun setTitle(title: String?) = apply {
        viewBinding.tvTitle.text = title
        viewBinding.tvTitle.setIsVisible(title != null)
    }

    fun setDescription(description: String?) = apply {
        viewBinding.tvSubtitle.text = description
        viewBinding.tvSubtitle.setIsVisible(description != null)
    }
}
