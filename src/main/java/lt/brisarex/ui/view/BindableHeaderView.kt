/*
 * Inflates a header layout and forwards title, description and description visibility to its
 * nested headerView; each setter returns this view so calls chain.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import lt.brisarex.databinding.ViewBindableHeaderBinding
import org.koin.core.component.KoinComponent

class BindableHeaderView<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<T>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {
    private val viewBinding = ViewBindableHeaderBinding.inflate(inflater, this, true)

    fun setTitle(title: String?) = apply {
        viewBinding.headerView.setTitle(title)
    }

    /**
     * Takes a non-null description, unlike setTitle; hiding it goes through
     * setIsDescriptionVisible instead.
     */
    fun setDescription(description: String) = apply {
        viewBinding.headerView.setDescription(description)
    }

    fun setIsDescriptionVisible(isVisible: Boolean) = apply {
        viewBinding.headerView.setIsDescriptionVisible(isVisible)
    }
}
