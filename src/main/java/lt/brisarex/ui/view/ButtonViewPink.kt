/*
 * A pink primary button view that inflates its layout and applies the injected typeface to the
 * button when constructed.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import lt.brisarex.databinding.ViewPrimaryButtonPinkBinding
import lt.brisarex.extension.setTypeface
import org.koin.core.component.KoinComponent

class ButtonViewPink<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BindableView<T>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Passes a null attrs, so the default style values apply.
     */
    constructor(context: Context) : this(context, null)

    val viewBinding = ViewPrimaryButtonPinkBinding.inflate(inflater, this, true)

    init {
        viewBinding.btn.setTypeface(typefaceResolver)
    }
}
