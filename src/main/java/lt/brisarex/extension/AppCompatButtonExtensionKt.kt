/*
 * Applies a resolver's typeface to a button: the dyslexic typeface is used as is, and any other
 * gets bold style.
 */
@file:JvmName("AppCompatButtonExtensionKt")

package lt.brisarex.extension

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatButton
import lt.brisarex.typeface.TypefaceResolver

fun AppCompatButton.setTypeface(typefaceResolver: TypefaceResolver){
    if(typefaceResolver.isDyslexicTypeface())
    {
        this.typeface = typefaceResolver.getTypeFace()
    }
    else
    {
        this.setTypeface(typefaceResolver.getTypeFace(), Typeface.BOLD)
    }
}
