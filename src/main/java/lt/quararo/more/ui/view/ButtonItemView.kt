/*
 * Renders one font size choice as a button. bind sets the text size, the colors, the pressed state
 * and the spoken description from a FontSizeButton. A tap passes that same model to the stored
 * callback. The lambda reads that property at click time, so a callback set after bind still
 * applies. The text size is the model size times a typeface factor, and the description depends on
 * which size band the size falls in.
 */
package lt.quararo.more.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import lt.brisarex.R
import lt.brisarex.extension.setTypeface
import lt.brisarex.ui.view.BindableView
import lt.quararo.more.databinding.ViewButtonItemBinding
import lt.quararo.more.model.FontSizeButton
import org.koin.core.component.KoinComponent

class ButtonItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView<FontSizeButton>(context, attrs, defStyleAttr), KoinComponent {

    private val viewBinding = ViewButtonItemBinding.inflate(inflater, this, true)

    /**
     * Does nothing until it is replaced through onTouchCallback(...), so taps on a bound button
     * have no effect by default.
     */
    private var onTouchCallback: (FontSizeButton) -> Unit = {}

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(fontSizeButton: FontSizeButton, position: Int) = with(viewBinding) {
        with(textSizeButton) {
            setOnClickListener { onTouchCallback(fontSizeButton) }
            // Example: a fontSize of 24 gives 24 with the regular typeface and 18 with the
            // dyslexic one.
            textSize = fontSizeButton.fontSize * getFontScale()
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (fontSizeButton.isActive) R.color.white else R.color.black
                )
            )
            // The active state is shown as pressed, with white text; inactive buttons get black
            // text.
            isPressed = fontSizeButton.isActive
            setTypeface(typefaceResolver)
            // Active buttons get the general active string appended in parentheses, so the
            // selection is announced along with the size band.
            if (fontSizeButton.isActive) {
                contentDescription =
                    getFontSizeDescription(fontSizeButton.fontSize) + " (${context.getString(R.string.general_active)})"
            } else {
                contentDescription = getFontSizeDescription(fontSizeButton.fontSize)
            }
        }
        // Makes the with block, and therefore bind, evaluate to Unit.
        Unit
    }

    // The dyslexic font renders larger, so its size is scaled down
    private fun getFontScale(): Float {
        return if (typefaceResolver.isDyslexicTypeface()) {
            0.75f
        } else {
            1.0f
        }
    }

    private fun getFontSizeDescription(fontSize: Float): String {
        // Bands use the unscaled model size: up to 20 is normal, 38 and above is bigger, and
        // anything between, such as 30, is big.
        return when {
            fontSize <= 20f ->
                context.getString(R.string.more_select_text_size_normal_description)
            fontSize >= 38f ->
                context.getString(R.string.more_select_text_size_bigger_description)
            else ->
                context.getString(R.string.more_select_text_size_big_description)
        }
    }

    /**
     * Returns this view so the call can be chained right after construction.
     */
    fun onTouchCallback(touchCallback: (FontSizeButton) -> Unit) = apply {
        this.onTouchCallback = touchCallback
    }
}
