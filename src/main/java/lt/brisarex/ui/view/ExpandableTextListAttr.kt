/*
 * Builds a titled group from a map, where each key becomes one child view in flexContainer, added
 * in the map's iteration order. Entries with a non-null value become LinkItem views that pass that
 * value to onClick when tapped. Entries with a null value become plain body-styled text. The title
 * comes from an optional string resource, and a null one hides the title view.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.R
import lt.brisarex.databinding.ViewExpandableTextListAttributeBinding
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("MagicNumber")
class ExpandableTextListAttr(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    title: Int?,
    values: Map<String?, Any?>,
    onClick: ((data: Any) -> Unit)? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val typefaceResolver: TypefaceResolver by inject()

    private val viewBinding = ViewExpandableTextListAttributeBinding.inflate(LayoutInflater.from(context), this, true).apply {
        tvTitle.setTypeface(typefaceResolver)
    }

    init {
        if (title != null) viewBinding.title = context.getString(title) else viewBinding.tvTitle.gone()
        // Clears any existing children so that only the map's entries are shown.
        viewBinding.flexContainer.removeAllViews()
        values.forEach {
            viewBinding.flexContainer.addView(
                if (it.value != null) {
                    // Entries with a value become clickable links, the rest plain text
                    LinkItem(context, it.value!!) { item -> onClick?.invoke(item) }.apply {
                        // Inside apply, viewBinding resolves first against the LinkItem receiver,
                        // so the key is written to that item's own title view, not to this view's
                        // binding.
                        viewBinding.title.text = it.key
                    }
                } else {
                    // Null-valued entries get no click handling at all.
                    TextView(context).apply {
                        setTextAppearance(R.style.Text_Body)
                        text = it.key
                    }
                },
            )
        }
    }
}
