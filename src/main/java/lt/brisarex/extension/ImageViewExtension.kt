/*
 * Routes image loading and clearing for an ImageView through ImageLoader, using CENTER_OUTSIDE
 * downsampling unless told otherwise.
 */
package lt.brisarex.extension

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import lt.brisarex.loader.ImageLoader

fun ImageView.load(url: String, downSampleStrategy: DownsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE) {
    ImageLoader.load(context, url, this, downSampleStrategy)
}

fun ImageView.load(uri: Uri, downSampleStrategy: DownsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE) {
    // The Uri is turned into a string and follows the same path as a URL.
    load(uri.toString(), downSampleStrategy)
}

fun ImageView.clear() {
    ImageLoader.clear(context, this)
}
