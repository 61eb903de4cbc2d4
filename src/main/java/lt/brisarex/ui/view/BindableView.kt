/*
 * Base for ConstraintLayout views that show a model of type T. Subclasses inflate their layout
 * with inflater, style text with the Koin-injected typefaceResolver, and override bind, which does
 * nothing by default. Every instance starts full width with wrap-content height.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BindableView<T>
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Looked up from the view's context on each access, so no inflater is stored.
     */
    protected val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    protected val typefaceResolver: TypefaceResolver by inject()

    open fun bind(model: T, position: Int) {}

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
