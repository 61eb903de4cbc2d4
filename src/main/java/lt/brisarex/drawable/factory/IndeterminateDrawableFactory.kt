/*
 * Builds progress drawables of two kinds. One is an indeterminate Material circular spinner styled
 * from a style resource. The other is a determinate ring with a cancel cross, whose arc length
 * follows a progress fraction.
 */
package lt.brisarex.drawable.factory

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import lt.brisarex.R
import lt.brisarex.drawable.CircularProgressCancelableDrawable

object IndeterminateDrawableFactory {
    fun create(
        context: Context,
        @StyleRes defStyleRes: Int = R.style.CircularProgressIndicator
    ): IndeterminateDrawable<CircularProgressIndicatorSpec> {
        // The spec takes its attributes only from defStyleRes, with no attribute set and no
        // default style attribute.
        val indicatorSpec = CircularProgressIndicatorSpec(
            context ,
            null ,
            0 ,
            defStyleRes
        )

        return IndeterminateDrawable.createCircularDrawable(
            context ,
            indicatorSpec
        )
    }

    fun createProgress(context: Context , progress : Float , @ColorRes color : Int) : Drawable {

        val progressDrawable = CircularProgressCancelableDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(context.getColor(color))
            // Trim values are fractions of a full turn, and the -0.25 start moves the arc's start
            // to the top. Example: progress 0.5 gives an end of 0.25, an arc of half a circle.
            val startTrim = -.25f
            val endTrim = (progress - .25f)
            setStartEndTrim(startTrim , endTrim)
        }

        return progressDrawable
    }
}
