/*
 * A green primary button view that applies the injected typeface to its button when created.
 * setIcon shows or hides an optional drawable and returns the view for chaining.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import lt.brisarex.databinding.ViewPrimaryButtonGreenBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import org.koin.core.component.KoinComponent

class ButtonViewGreen<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BindableView<T>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Lets the view be built from code with only a context.
     */
    constructor(context: Context) : this(context, null)

    val viewBinding = ViewPrimaryButtonGreenBinding.inflate(inflater, this, true)

    init {
        viewBinding.btn.setTypeface(typefaceResolver)
    }

    fun setIcon(@DrawableRes restId: Int?): ButtonViewGreen<T> = this.apply {
        restId?.also {
            viewBinding.icon.setImageResource(it)
        }
        // Null hides the icon but leaves its previous drawable set; a non-null id loads the
        // drawable and then shows it.
        viewBinding.icon.setIsVisible(restId != null)
    }
}
