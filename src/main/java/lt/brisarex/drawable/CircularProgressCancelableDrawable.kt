/*
 * Draws the standard circular progress ring and then an X across its middle, so the spinner also
 * shows a cancel mark. The X uses the first scheme colour and the ring's stroke width and alpha.
 */
package lt.brisarex.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class CircularProgressCancelableDrawable(context: Context) :
    CircularProgressDrawable(context) {

    /**
     * Half-length of each cross arm, as a fraction of half the bounds' width or height.
     */
    val crossSize = 0.30f

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val bounds = bounds
        // A new Paint is built on every draw, after super.draw, so the cross is painted on top of
        // the ring.
        val paint = Paint().apply {
            color = colorSchemeColors[0]
            strokeWidth = this@CircularProgressCancelableDrawable.strokeWidth
            alpha = this@CircularProgressCancelableDrawable.alpha
        }

        // Example: bounds 100 px wide give 100 / 2 * 0.30 = 15, so the arms reach 15 px either
        // side of centre, making a 30 px wide cross.
        val xSizeFactor = ( bounds.right.toFloat() - bounds.left.toFloat() ) / 2.0f * crossSize
        val ySizeFactor = ( bounds.bottom.toFloat() - bounds.top.toFloat() ) / 2.0f * crossSize

        val centerX = bounds.exactCenterX()
        val centerY = bounds.exactCenterY()

        val imageViewCenterXLeft = centerX - xSizeFactor
        val imageViewCenterXRight = centerX + xSizeFactor

        val imageViewCenterYTop = centerY - ySizeFactor
        val imageViewCenterYBottom = centerY + ySizeFactor

        // The first line runs from top-left to bottom-right, and the second from top-right to
        // bottom-left.
        canvas.drawLine(
            imageViewCenterXLeft,
            imageViewCenterYTop,
            imageViewCenterXRight,
            imageViewCenterYBottom,
            paint
        )
        canvas.drawLine(
            imageViewCenterXRight,
            imageViewCenterYTop,
            imageViewCenterXLeft,
            imageViewCenterYBottom,
            paint
        )
    }
}
