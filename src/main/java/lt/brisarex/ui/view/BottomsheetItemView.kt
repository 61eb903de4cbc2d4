/*
 * A bottom-sheet row that shows a Bottomsheet model as a titled button with a separator above it.
 * bind sets the title, separator, tint and accessibility text from the model. The click listener
 * calls the callback registered through onTouchCallback with the bound model, so the callback can
 * be set before or after bind.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import lt.brisarex.R
import lt.brisarex.data.model.bottomsheet.Bottomsheet
import lt.brisarex.databinding.ViewBottomsheetItemBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import org.koin.core.component.KoinComponent

class BottomsheetItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BindableView<Bottomsheet>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val viewBinding = ViewBottomsheetItemBinding.inflate(inflater, this, true)
    /**
     * Captured at construction so bind can restore the layout's own tint when a reused view is
     * bound to an inactive item after an active one.
     */
    private val defaultButtonTint: ColorStateList? = viewBinding.buttonTitle.backgroundTintList
    private var onTouchCallback: ((Bottomsheet) -> Unit) = {}

    override fun bind(model: Bottomsheet, position: Int) {
        viewBinding.run {
            (model.isFirst == false).let { separator.setIsVisible(it) }
            buttonTitle.run {
                setOnClickListener { onTouchCallback.invoke(model) }
                text = model.title
                // Only true counts as active; null takes the default branch. A contentDescription
                // of "Sort" becomes "Sort (" plus the selected string plus ")", and a null one
                // leaves the previous description in place.
                if (model.isActive == true) {
                    backgroundTintList = ColorStateList.valueOf(
                        context.getColor(R.color.primaryGreenLight),
                    )
                    model.contentDescription?.let { contentDescription = "$it (${context.getString(R.string.general_selected)})" }
                } else {
                    backgroundTintList = defaultButtonTint
                    model.contentDescription?.let { contentDescription = it }
                }
                setTypeface(typefaceResolver)
            }
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun onTouchCallback(onTouchCallback: ((Bottomsheet) -> Unit)): BottomsheetItemView = this.apply {
        this.onTouchCallback = onTouchCallback
    }
}
