/*
 * Shows one line of text in a list row: bind runs the base bind first and then puts the string
 * into the row's text view.
 */
package lt.quararo.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import lt.brisarex.ui.view.BindableView
import lt.quararo.player.databinding.ViewBrfLineBinding

class BrfLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<String>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The layout is inflated and attached to this view at construction, so the binding is ready
     * before any bind call.
     */
    internal val viewBinding = ViewBrfLineBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: String, position: Int) {
        super.bind(model, position)

        viewBinding.tvText.text = model
    }
}
