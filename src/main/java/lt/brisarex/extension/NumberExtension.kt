/*
 * Converts a value in density-independent pixels to pixels using system display metrics.
 */
package lt.brisarex.extension

import android.content.res.Resources
import android.util.TypedValue

fun Number.getToPx(): Float =
  TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
  )
