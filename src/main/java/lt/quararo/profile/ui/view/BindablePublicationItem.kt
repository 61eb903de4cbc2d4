/*
 * Renders one rated-book tile: a label naming the rating category and, when a publication is
 * present, its title, cover, rating block and click handler. The RatedBookData overload picks the
 * label and hands the publication to the Publication overload, or clears the publication parts so
 * that a reused view does not keep an old book. The handler set through onTouchCallback is read
 * when the tile is tapped, so it can be set before or after binding.
 */
package lt.quararo.profile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import lt.brisarex.R
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.user.RatedBookData
import lt.brisarex.data.model.user.RatedBookType
import lt.brisarex.extension.load
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.ui.view.BindableView
import lt.quararo.profile.databinding.ViewPublicationItemBinding

class BindablePublicationItem(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Any>(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: ViewPublicationItemBinding =
        ViewPublicationItemBinding.inflate(inflater, this, true)

    /**
     * Defaults to a no-op, so taps made before a handler is set do nothing.
     */
    private var onTouchCallback: (Publication) -> Unit = {}

    override fun bind(model: Any, position: Int) {
        if (model is RatedBookData) {
            // A null publication clears the title, cover and click binding, but the type label
            // below is still set.
            model.publication?.let { bind(it) } ?: run {
                viewBinding.root.setOnClickListener(null)
                viewBinding.title.text = null
                viewBinding.title.contentDescription = null
                viewBinding.appCompatImageViewImage.setImageDrawable(null)
                viewBinding.ratingWrap.setIsVisible(false)
            }

            viewBinding.tvType.setText(
                when (model.type) {
                    RatedBookType.BestRatedBook -> R.string.profile_myyear_best_rated_book
                    RatedBookType.WorstRatedBook -> R.string.profile_myyear_worst_rated_book
                    RatedBookType.ShortestReadBook -> R.string.profile_myyear_shortest_read_book
                    RatedBookType.LongestReadBook -> R.string.profile_myyear_longest_read_book
                }
            )
            // Runs after any publication binding, so the tile's spoken description is the category
            // label and not the title.
            viewBinding.root.contentDescription = viewBinding.tvType.text
            viewBinding.tvType.setTypeface(typefaceResolver)
        }
    }

    fun bind(model: Publication) {
        viewBinding.root.setOnClickListener { onTouchCallback.invoke(model) }

        viewBinding.title.apply {
            text = model.title
            contentDescription = "${context.getString(R.string.publication_title)}: ${model.title}"
            setTypeface(typefaceResolver)
        }

        // Falls back to the placeholder both when photo is null and when getUri returns null.
        model.photo?.getUri(context, model)?.let {
            viewBinding.appCompatImageViewImage.load(it, DownsampleStrategy.FIT_CENTER)
        } ?: run {
            // No cover available: show the theme's placeholder drawable
            val placeholderDimen = TypedValue()
            // Resolving with resolveRefs set to true yields the drawable id that the attribute
            // points to in the current theme.
            context.theme.resolveAttribute(R.attr.placeholder, placeholderDimen, true)
            viewBinding.appCompatImageViewImage.setImageResource(placeholderDimen.resourceId)
        }

        // The rating block is bound even when it is hidden, so it holds this publication's data
        // either way.
        viewBinding.ratingWrap.setIsVisible(model.votesResult != null)
        viewBinding.ratingWrap.bind(model)
    }

    fun onTouchCallback(touchCallback: (Publication) -> Unit): BindablePublicationItem {
        this.onTouchCallback = touchCallback
        return this
    }
}
