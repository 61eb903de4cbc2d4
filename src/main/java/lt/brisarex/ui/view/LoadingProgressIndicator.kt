/*
 * Inflates the progress indicator layout into a RelativeLayout, so it can be placed from XML or
 * from code like any other view.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import lt.brisarex.databinding.IncludeProgressIndicatorBinding

class LoadingProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with attachToRoot true makes the indicator this layout's child.
     */
    private val viewBinding = IncludeProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
}
