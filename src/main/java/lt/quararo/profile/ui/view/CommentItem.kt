/*
 * Displays one comment with its date, its body and the title of the item it belongs to, each with
 * a spoken description built from a string resource. Tapping the title reports the commented
 * item's id through onPublicationClick, which is read at tap time and may be left null.
 */
package lt.quararo.profile.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import lt.brisarex.R
import lt.brisarex.data.model.publication.Comment
import lt.brisarex.databinding.ViewBindableCommentItemBinding
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.ui.view.BindableView

class CommentItem(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Any>(context, attrs, defStyleAttr, defStyleRes) {

    val viewBinding: ViewBindableCommentItemBinding =
        ViewBindableCommentItemBinding.inflate(inflater, this, true)

    var onPublicationClick: ((publicationId: Int) -> Unit)? = null

    init {
        if (!isInEditMode) {
            viewBinding.tvDate.setTypeface(typefaceResolver)
            viewBinding.tvComment.setTypeface(typefaceResolver, Typeface.NORMAL)
        }
    }

    override fun bind(model: Any, position: Int) {
        // Any other model is ignored and leaves the previous comment's text in place.
        if (model is Comment) {
            viewBinding.tvDate.apply {
                text = model.date
                contentDescription = context.getString(R.string.comments_date_desc, model.date)
            }
            viewBinding.tvComment.apply {
                text = model.body
                contentDescription = context.getString(R.string.comments_body_desc, model.body)
            }
            viewBinding.tvPublication.apply {
                text = model.commentableTitle
                contentDescription = context.getString(R.string.comments_publication_desc, model.commentableTitle)
            }
            // Hidden on every Comment bind.
            viewBinding.tvAuthor.gone()
            // Cleared first so that a recycled row whose comment has no commentableId keeps no
            // listener from an earlier comment.
            viewBinding.tvPublication.setOnClickListener(null)
            model.commentableId?.let { id ->
                viewBinding.tvPublication.setOnClickListener {
                    onPublicationClick?.invoke(id)
                }
            }
        }
    }
}
