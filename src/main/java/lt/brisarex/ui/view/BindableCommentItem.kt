/*
 * Fills one comment row with its date, body and author name, and gives each text a screen-reader
 * description. Fonts are applied once, when the layout is inflated. bind then overwrites the same
 * views for each model and always hides the publication line.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import lt.brisarex.R
import lt.brisarex.data.model.publication.Comment
import lt.brisarex.databinding.ViewBindableCommentItemBinding
import lt.brisarex.extension.gone
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface

open class BindableCommentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Comment>(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding = ViewBindableCommentItemBinding
        .inflate(inflater, this, true)
        .also { if (!isInEditMode) {
            it.tvDate.setTypeface(typefaceResolver)
            it.tvComment.setTypeface(typefaceResolver, Typeface.NORMAL)
        }}

    /**
     * position is not used. Every view is reset on each call, so a reused row keeps nothing from
     * its last comment.
     */
    override fun bind(model: Comment, position: Int) {
        viewBinding.tvDate.text = model.date
        viewBinding.tvComment.text = model.body
        viewBinding.tvAuthor.text = model.userable?.name

        /**
         * For screen-reader
         */
        viewBinding.tvDate.contentDescription = context.getString(R.string.comments_date_desc, viewBinding.tvDate.text)
        // When there is no author, the null name is still passed into the description format.
        viewBinding.tvAuthor.contentDescription = context.getString(R.string.comments_author_desc, model.userable?.name)
        viewBinding.tvComment.contentDescription = context.getString(R.string.comments_body_desc, model.body)

        /**
         * Hiding publication TextView.
         */
        viewBinding.tvPublication.gone()

        // Hide author TextView if the author name is blank
        val name = model.userable?.name
        // Only a non-null blank name hides the author. For example, "  " hides it, while null
        // leaves it visible with empty text.
        viewBinding.tvAuthor.setIsVisible(!(name != null && name.isBlank()))


    }
}
