/*
 * Converts a pixel value to dp by dividing by display density; 48f at density 3 gives 16f.
 */
package lt.brisarex.extension

import android.content.res.Resources

fun Float.toDp(r : Resources) : Float {
    val metrics = r.displayMetrics
    return (this / metrics.density)
}
