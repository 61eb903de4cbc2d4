/*
 * Shows an underlined title item that carries a value of any type and hands that value to an
 * optional click callback. Taps are wired up only in builds where BuildConfig.IS_LITE is false.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.BuildConfig
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.databinding.ViewLinkItemBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LinkItem<T>(
    context: Context,
    val data: T,
    val onClick: ((T) -> Unit)? = null
) : ConstraintLayout(context, null, 0), KoinComponent {

    val viewBinding = ViewLinkItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val typefaceResolver: TypefaceResolver by inject()
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()

    init {
        viewBinding.title.setTypeface(typefaceResolver, Typeface.NORMAL)
        // The OR keeps the existing paint flags and only adds the underline.
        viewBinding.title.paintFlags = viewBinding.title.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Lite builds set no listener and also mark the title non-clickable below. In other
        // builds, a null onClick makes a tap do nothing.
        if (!BuildConfig.IS_LITE) {
            viewBinding.title.setOnClickListener { onClick?.invoke(data) }
        }

        viewBinding.title.isClickable = !BuildConfig.IS_LITE
    }
}
