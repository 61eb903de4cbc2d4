/*
 * Builds a heading whose layout is chosen by a size number, applies the resolved typeface to its
 * title once at construction, and lets callers replace the title later.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import lt.brisarex.R
import lt.brisarex.databinding.ViewBindableH1Binding
import lt.brisarex.databinding.ViewBindableH2Binding
import lt.brisarex.databinding.ViewBindableH3Binding
import lt.brisarex.extension.setTypeface

class BindableHxView(
    context: Context,
    size: Int = 1,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Any>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Sizes 2 and 3 pick their own layouts; 1, 0 or any other value falls back to H1, so size 5
     * inflates ViewBindableH1Binding.
     */
    private val viewBinding: ViewBinding = when(size) {
        2 -> ViewBindableH2Binding.inflate(inflater, this, true)
        3 -> ViewBindableH3Binding.inflate(inflater, this, true)
        else -> ViewBindableH1Binding.inflate(inflater, this, true)
    }

    init {
        // Held as plain ViewBinding, so the title is found by R.id.tvTitle, which all three
        // layouts must contain.
        viewBinding.root.findViewById<TextView>(R.id.tvTitle).apply {
            setTypeface(typefaceResolver)
        }
    }

    fun setTitle(title: String?) = apply {
        viewBinding.root.findViewById<TextView>(R.id.tvTitle).setText(title)
    }
}
