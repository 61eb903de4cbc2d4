/*
 * Shows a row bound to an Option, with its icon, title, an optional count and an accessibility
 * description. bind fills every field each time the row is reused. The click listener reads
 * onTouchCallback at tap time, so a callback set after bind still takes effect.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import lt.brisarex.data.model.option.Option
import lt.brisarex.databinding.ViewOptionTypeItemBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import org.koin.core.component.KoinComponent

class OptionTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Option>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val viewBinding = ViewOptionTypeItemBinding.inflate(inflater, this, true)
    private var onTouchCallback: (Option) -> Unit = {}

    override fun bind(model: Option, position: Int) {
        viewBinding.root.setOnClickListener {
            onTouchCallback.invoke(model)
        }
        viewBinding.icon.setImageDrawable(ContextCompat.getDrawable(context, model.iconId ?: 0))
        viewBinding.tvTitle.text = context.getString(model.titleId ?: 0)
        model.contentDescriptionId?.let {
            val text = context.getString(it)
            // A description string containing %s gets the title substituted: "Open %s" with the
            // title "Settings" gives "Open Settings". Any other string is used as is. With no
            // description id, the earlier contentDescription stays.
            viewBinding.root.contentDescription = if (text.contains("%s")) {
                String.format(text, viewBinding.tvTitle.text)
            } else {
                text
            }
        }

        setCount(model.count)

        viewBinding.tvTitle.setTypeface(typefaceResolver)
        viewBinding.tvCount.setTypeface(typefaceResolver)
    }

    fun onTouchCallback(onTouchCallback: (Option) -> Unit): OptionTypeItemView =
        apply {
            this.onTouchCallback = onTouchCallback
        }

    fun setCount(count: String?): OptionTypeItemView =
        apply {
            viewBinding.tvCount.text = count
            // The visibility flag is false for a null, empty or whitespace-only count such as "
            // ", so only real text is shown as visible.
            viewBinding.tvCount.setIsVisible(count.isNullOrBlank().not())
        }
}
