/*
 * Shows one attribute row made of an optional title, given as a string resource id, and a text
 * value, bound through data binding into this layout. The binding is inflated and its fonts are
 * set while properties initialise, before the init block fills in the title and value.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.databinding.ViewExpandableTextAttributeBinding
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("MagicNumber")
class ExpandableTextAttr(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    title: Int?,
    value: String?,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Koin's inject delegate resolves lazily, so the resolver is first fetched when the binding
     * initializer below uses it.
     */
    private val typefaceResolver: TypefaceResolver by inject()

    /**
     * Property initializers run before init, so the binding already exists when init fills it.
     */
    private val viewBinding = ViewExpandableTextAttributeBinding.inflate(LayoutInflater.from(context), this, true).apply {
        tvTitle.setTypeface(typefaceResolver)
        tvValue.setTypeface(typefaceResolver, Typeface.NORMAL)
    }

    init {
        // A null title hides the title view instead of leaving an empty label.
        if (title != null) viewBinding.title = context.getString(title) else viewBinding.tvTitle.gone()
        viewBinding.value = value
    }
}
