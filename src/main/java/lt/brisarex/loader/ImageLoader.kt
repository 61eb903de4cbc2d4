package lt.brisarex.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * Loads images into views with Glide. A request started for a view replaces the one before it, so
 * a recycled row never shows a late image from its previous item.
 */
object ImageLoader {

    /**
     * Keeps whatever the view shows (its placeholder) until the image arrives, and keeps it if the
     * load fails.
     */
    fun load(context: Context, url: String, imageView: ImageView, downsampleStrategy: DownsampleStrategy) {
        Glide.with(context)
            .load(url)
            .downsample(downsampleStrategy)
            .placeholder(imageView.drawable?.let { copyOf(imageView, it) })
            .into(imageView)
    }

    private fun copyOf(imageView: ImageView, drawable: Drawable): Drawable {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return drawable
        return BitmapDrawable(imageView.resources, bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
    }

    fun clear(context: Context, imageView: ImageView) {
        Glide.with(context).clear(imageView)
    }
}
