/*
 * A collapsible-section header showing a title, an optional count and an icon that turns 180
 * degrees when expanded. Taps only call onToggle, so the owner decides the new state and writes it
 * back through expanded or setIsExpanded. Each change to expanded rewrites the root's
 * accessibility description from the expand or collapse string plus the current title text.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import lt.brisarex.R
import lt.brisarex.databinding.ViewToggleButtonBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ToggleButton @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val viewBinding: ViewToggleButtonBinding
    private val typefaceResolver: TypefaceResolver by inject()

    /**
     * Called on every tap of the root; the view never flips expanded by itself.
     */
    var onToggle: (() -> Unit)? = null

    var expanded: Boolean = false
        set(value) {
            field = value
            viewBinding.icon.rotation = if (field) 180f else 0f
            updateContentDescription()
        }

    /**
     * Format pattern read from the count_desc attribute; when set, each count is spoken through
     * it, e.g. pattern "%s new" with count "4" gives "4 new".
     */
    private var countDesc: String? = null

    var title: String? = null
        set(value) {
            field = value
            viewBinding.tvTitle.text = value
        }

    var count: String? = null
        set(value) {
            field = value
            viewBinding.tvCount.setIsVisible(value != null)
            viewBinding.tvCount.text = value
            countDesc?.let { desc ->
                viewBinding.tvCount.contentDescription = desc.format(value)
            }
        }

    /**
     * Announces the new state first when announce is true, then applies it; passing false changes
     * the state without an announcement.
     */
    fun setIsExpanded(isExpanded: Boolean, announce: Boolean = true) {
        if (announce) {
            viewBinding.root.announceForAccessibility(
                if (isExpanded) {
                    context.getString(R.string.publication_expandable_expanded)
                } else {
                    context.getString(R.string.publication_expandable_collapsed)
                }
            )
        }
        expanded = isExpanded
    }

    /**
     * Reads the title text shown at call time, so changing title alone leaves the previous title
     * in the description until expanded is set again.
     */
    private fun updateContentDescription() {
        viewBinding.root.contentDescription = "${if (expanded) context.getString(R.string.publication_expandable_collapse) else context.getString(
            R.string.publication_expandable_expand
        )} ${viewBinding.tvTitle.text}"
    }

    init {
        // Runs before anything else in init because the setters called below write through
        // viewBinding.
        viewBinding = ViewToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)

        if (!isInEditMode) viewBinding.tvTitle.setTypeface(typefaceResolver, Typeface.BOLD)

        viewBinding.root.setOnClickListener {
            onToggle?.invoke()
        }

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )

        context.obtainStyledAttributes(attrs, R.styleable.ToggleButton).apply {
            getString(R.styleable.ToggleButton_title)?.let { title = it }
            getString(R.styleable.ToggleButton_count_desc)?.let { countDesc = it }
            getDrawable(R.styleable.ToggleButton_icon)?.let { icon ->
                viewBinding.icon.background = icon
            }
            recycle()
        }
        updateContentDescription()
    }
}
