/*
 * Shows a publication's average rating, its vote count and a row of five star buttons, and turns a
 * tap on a star into a numeric score. Each star button is wired once at construction to forward
 * its position through onEvaluate, so the host can assign or clear that callback at any time
 * without rewiring. bind only paints values and labels and can be called again for each
 * publication. A null onEvaluate makes the stars a read-only display that accessibility services
 * skip.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import lt.brisarex.R
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.databinding.ViewRatingContentBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RatingContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), KoinComponent {

    private val viewBinding = ViewRatingContentBinding.inflate(LayoutInflater.from(context), this, true)
    private val typefaceResolver: TypefaceResolver by inject()
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()

    /**
     * Order matters: a button's index in this list plus one is the score it reports and the
     * threshold used to fill it.
     */
    private val btns = listOf(viewBinding.btnStar1, viewBinding.btnStar2, viewBinding.btnStar3, viewBinding.btnStar4, viewBinding.btnStar5)

    var onEvaluate: ((v: Float) -> Unit)? = null
        set(value) {
            field = value
            btns.forEach {
                // Assigning a callback makes every star focusable for accessibility again, since
                // bind only ever turns that off.
                it.importantForAccessibility = if (value == null) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

    init {
        btns.forEach {
            // The score comes from the tapped view's position, e.g. the third button reports 3f;
            // nothing is sent while onEvaluate is null.
            it.setOnClickListener { view -> onEvaluate?.invoke(btns.indexOf(view) + 1f) }
        }
    }

    fun bind(publication: Publication) {

        // A missing result shows as 0.0 and leaves every star empty.
        val floatValue = publication.votesResult ?: 0f

        viewBinding.ratingValue.text = floatValue.toString()
        viewBinding.ratingValue.contentDescription = context.getString(R.string.publication_rating_desc, floatValue)
        // The count is hidden when unknown, yet its text is still filled using 0.
        viewBinding.ratingCount.setIsVisible(publication.votesCount != null)
        viewBinding.ratingCount.text = context.getString(R.string.publication_rating_count, publication.votesCount ?: 0)
        viewBinding.ratingCount.contentDescription =
            context.getString(R.string.publication_rating_count_desc, publication.votesCount ?: 0)

        btns.forEachIndexed { index, button ->

            val rating = index + 1

            // A star fills only when the result reaches its whole number, e.g. 3.5 fills stars one
            // to three and leaves four and five empty.
            button.setImageResource(if (floatValue >= rating) R.drawable.ic_star_filled else R.drawable.ic_star)
            button.contentDescription = context.getString(R.string.publication_rate_by_x, rating)
            if (onEvaluate == null) {
                button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }
}
