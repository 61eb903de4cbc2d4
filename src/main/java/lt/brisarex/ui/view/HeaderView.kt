/*
 * Shows a header with a title and an optional description block, and reads the title's initial
 * text from the android:text XML attribute. Typefaces come from a TypefaceResolver that Koin
 * injects lazily on first use. Each setter returns the view itself, so calls can be chained.
 * setDescription and setIsDescriptionVisible both drive the same description container, so
 * whichever runs last decides its visibility.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.databinding.ViewHeaderBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val viewBinding = ViewHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private val typefaceResolver: TypefaceResolver by inject()

    init {
        // Only one attribute is requested, so index 0 is android:text. recycle hands the
        // TypedArray back and must come after the read.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            viewBinding.title.text = getText(0)

            recycle()
        }

        // This is skipped in the layout editor preview, so the injected resolver is never touched
        // there.
        if (!isInEditMode) {
            setTitleTypeface()
        }
    }

    private fun setTitleTypeface() {
        val typeFace = typefaceResolver.getTypeFace()

        // A dyslexic typeface keeps its own style, and any other typeface is drawn bold.
        if (!typefaceResolver.isDyslexicTypeface()) {
            viewBinding.title.setTypeface(typefaceResolver.getTypeFace(), Typeface.BOLD)
        } else {
            viewBinding.title.setTypeface(typeFace)
        }
    }

    fun setTitle(title: String?): HeaderView =
        apply {
            viewBinding.title.text = title
            viewBinding.title.setIsVisible(title != null)
        }

    fun setDescription(description: String?): HeaderView =
        apply {
            viewBinding.description.setTypeface(typefaceResolver.getTypeFace(), Typeface.NORMAL)
            viewBinding.description.text = description
            viewBinding.linearLayoutDescription.setIsVisible(description != null)
        }

    fun setIsDescriptionVisible(isVisible: Boolean): HeaderView =
        apply {
            viewBinding.linearLayoutDescription.setIsVisible(isVisible)
        }
}
