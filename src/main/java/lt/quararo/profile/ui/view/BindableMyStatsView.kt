/*
 * Fills a stats card with listened audio time and a comment count from a GeneralStats model, and
 * hides each block whose source is null. The generic bind ignores any other model and leaves the
 * previous values shown.
 */
package lt.quararo.profile.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import lt.brisarex.data.model.user.GeneralStats
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.visible
import lt.brisarex.ui.view.BindableView
import lt.quararo.profile.databinding.ViewMyStatsBinding

class BindableMyStatsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Any>(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: ViewMyStatsBinding =
        ViewMyStatsBinding.inflate(inflater, this, true)

    init {
        if (!isInEditMode) {
            viewBinding.tvDurationValue.setTypeface(typefaceResolver, Typeface.BOLD)
            viewBinding.tvDurationValueUnit.setTypeface(typefaceResolver, Typeface.NORMAL)
            viewBinding.tvDurationTitle.setTypeface(typefaceResolver, Typeface.BOLD)
            viewBinding.tvCommentsCount.setTypeface(typefaceResolver, Typeface.BOLD)
            viewBinding.tvCommentsCountTitle.setTypeface(typefaceResolver, Typeface.BOLD)
        }
    }

    override fun bind(model: Any, position: Int) {
        if (model is GeneralStats) {
            bind(model)
        }
    }

    private fun bind(data: GeneralStats) {
        data.readStats?.audio_duration?.let { duration ->

            val hours = (duration / 60f) / 60f

            // Formatting uses the default locale and rounds half up, so 1799 (about 0.4998 hours)
            // shows as 0.
            viewBinding.tvDurationValue.text = String.format("%.0f", hours)

            viewBinding.durationWrap.visible()
        } ?: viewBinding.durationWrap.gone()

        // Only a null comments object hides the block; a present one with a count of 0 still shows
        // 0.
        data.comments?.let { comments ->
            viewBinding.commentsCountWrap.visible()
            viewBinding.tvCommentsCount.text = comments.count.toString()
        } ?: viewBinding.commentsCountWrap.gone()
    }
}
