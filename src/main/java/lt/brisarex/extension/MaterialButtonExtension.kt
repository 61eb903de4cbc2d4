/*
 * Applies the resolver's typeface to a button.
 */
package lt.brisarex.extension

import android.graphics.Typeface
import com.google.android.material.button.MaterialButton
import lt.brisarex.typeface.TypefaceResolver

fun MaterialButton.setTypeface(typefaceResolver: TypefaceResolver) {
    // The dyslexic face is set without a style, while every other face is forced to bold.
    if (typefaceResolver.isDyslexicTypeface())
        setTypeface(typefaceResolver.getTypeFace())
    else
        setTypeface(typefaceResolver.getTypeFace(), Typeface.BOLD)
}
