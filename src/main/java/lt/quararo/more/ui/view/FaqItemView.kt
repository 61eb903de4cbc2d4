/*
 * Builds one expandable FAQ entry from a content block: the title goes into the header, and each
 * line of the HTML body becomes its own link-aware TextView inside the body container. Tapping the
 * header toggles the body through updateExpansion, which keeps the arrow rotation, its content
 * description and the accessibility announcement in step with the new state.
 */
package lt.quararo.more.ui.view

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.R
import lt.brisarex.data.model.content.Block
import lt.brisarex.extension.isVisible
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import lt.quararo.more.databinding.ViewFaqItemBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class FaqItemView(context: Context, block: Block) :
    ConstraintLayout(context),
    KoinComponent {

    /**
     * Inflation relies on the inflater getter below, which has no backing field and so already
     * works here even though it is declared later.
     */
    private val viewBinding = ViewFaqItemBinding.inflate(inflater, this, true)

    private val typefaceResolver by inject<TypefaceResolver>()

    protected val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        viewBinding.tvTitle.text = block.attribute?.title?.lt
        // Each non-blank line becomes a separate paragraph view, so "a\n\nb" yields two TextViews,
        // while a missing body leaves the container empty.
        block.attribute?.body?.lt?.let { html ->
            html.split("\n")
                .filter { it.isNotBlank() }
                .forEach {
                    viewBinding.bodyWrap.addView(
                        TextView(context).apply {
                            setTextAppearance(R.style.Text_Body)
                            text = fromHtml(it)
                            setTypeface(typefaceResolver, 0)
                            // Needed for links in the parsed HTML to respond to taps.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    )
                }
        }

        viewBinding.headerView.setOnClickListener {
            // The body's current visibility is the only expansion state kept, so each tap inverts
            // it.
            updateExpansion(!viewBinding.bodyWrap.isVisible)
        }
    }

    fun updateExpansion(expanded: Boolean) {
        viewBinding.bodyWrap.setIsVisible(expanded)
        viewBinding.contentButton.rotation = if (viewBinding.bodyWrap.isVisible) 180f else 0f
        // The description names the action the next tap performs, so it reads as collapse while
        // the body is expanded.
        viewBinding.contentButton.contentDescription =
            context.getString(
                if (expanded) {
                    R.string.publication_expandable_collapse
                } else {
                    R.string.publication_expandable_expand
                }
            )
        viewBinding.root.announceForAccessibility(
            if (expanded) {
                context.getString(R.string.publication_expandable_expanded)
            } else {
                context.getString(R.string.publication_expandable_collapsed)
            }
        )
    }

    private fun fromHtml(html: String): Spanned =
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
