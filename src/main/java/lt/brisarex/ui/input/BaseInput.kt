/*
 * Base layout for form inputs that keeps an error message in a child text view with id tvError,
 * looked up lazily on first use. setError writes the text and shows the view only for non-blank
 * messages, hasError reads the text back, and focusError moves focus onto it.
 */
package lt.brisarex.ui.input

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import lt.brisarex.R
import lt.brisarex.extension.gone
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.visible

open class BaseInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val tvError by lazy {
        findViewById<MaterialTextView>(R.id.tvError)
    }

    fun setError(err: String?) {
        tvError.run {
            setText(err)
            setIsVisible(!err.isNullOrBlank())
        }
    }

    fun hasError(): Boolean = !tvError.text.isNullOrBlank()

    fun focusError(): Boolean {
        tvError.run {
            // Focus in touch mode is allowed only for the requestFocus call, then turned off
            // again.
            isFocusableInTouchMode = true
            gone()
            visible()
            requestFocus()
            isFocusableInTouchMode = false
        }
        return true
    }
}
