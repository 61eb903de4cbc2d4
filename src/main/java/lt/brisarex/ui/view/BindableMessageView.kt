/*
 * Only inflates the message layout into this view; this class adds no setters, so its content is
 * whatever the layout defines.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import lt.brisarex.databinding.ViewBindableMessageBinding
import org.koin.core.component.KoinComponent

class BindableMessageView<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<T>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {
    private val viewBinding = ViewBindableMessageBinding.inflate(inflater, this, true)
}
