/*
 * Applies the resolver's typeface to a TextView; a dyslexic typeface is set without a style,
 * others keep the given style or the current one.
 */
package lt.brisarex.extension

import android.widget.TextView
import lt.brisarex.typeface.TypefaceResolver

fun TextView.setTypeface(
  typefaceResolver: TypefaceResolver,
  typefaceStyle: Int? = null
) {
  if (typefaceResolver.isDyslexicTypeface()) {
    setTypeface(typefaceResolver.getTypeFace())
  } else {
    setTypeface(
      typefaceResolver.getTypeFace(),
      typefaceStyle ?: typeface.style
    )
  }
}
