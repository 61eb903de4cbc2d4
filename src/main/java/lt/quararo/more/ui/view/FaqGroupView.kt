/*
 * Shows a titled group of FAQ entries and filters them by a search query. bind keeps the Block,
 * clears the container and adds one FaqItemView for each element of attribute.data, in order.
 * updateExpansion relies on that order and pairs the n-th data element with the n-th child. Before
 * any bind, a non-blank query changes nothing, because the stored model is still null.
 */
package lt.quararo.more.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.allViews
import lt.brisarex.data.model.content.Block
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.visible
import lt.brisarex.ui.view.BindableView
import lt.quararo.more.databinding.ViewFaqGroupBinding
import org.koin.core.component.KoinComponent

class FaqGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Block>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private var model: Block? = null

    private val viewBinding: ViewFaqGroupBinding =
        ViewFaqGroupBinding.inflate(inflater, this, true)

    init {
        with(viewBinding) {
            // The typeface is applied once here rather than on every bind.
            tvTitle.setTypeface(typefaceResolver)
        }
    }

    override fun bind(model: Block, position: Int) {
        this.model = model
        viewBinding.tvTitle.text = model.attribute?.title?.lt
        with(viewBinding.itemsWrap) {
            // Clearing first stops a rebind from stacking the new items under the old ones.
            removeAllViews()
            model.attribute?.data?.forEach { block ->
                addView(FaqItemView(this@FaqGroupView.context, block))
            }
        }
    }

    fun updateExpansion(currentQuery: String?) {
        // A null, empty or blank query shows every item and collapses it.
        if (currentQuery.isNullOrBlank()) {
            // allViews also yields the container itself and any nested views, hence the type
            // check.
            viewBinding.itemsWrap.allViews.forEach { view ->
                if (view is FaqItemView) {
                    view.visible()
                    view.updateExpansion(false)
                }
            }
        } else {
            // Items are matched to child views by position, as added in bind
            model?.attribute?.data?.forEachIndexed { index, block ->
                (viewBinding.itemsWrap.getChildAt(index) as? FaqItemView)?.let {
                    // Items that don't match are hidden; every item is expanded, whether it is
                    // shown or hidden.
                    it.setIsVisible(block.contains(currentQuery))
                    it.updateExpansion(true)
                }
            }
        }
    }
}
