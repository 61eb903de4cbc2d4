/*
 * A toolbar for the player screen that inflates its own layout and exposes back, favourite,
 * download, more and search buttons. Each button's click listener is set once in init and calls a
 * stored lambda; the onTouch setters swap that lambda, so a handler can be registered or replaced
 * at any time after construction. The set methods change icons, rotation, visibility and
 * accessibility descriptions, and each returns the view itself so calls can be chained. Search
 * visibility starts from an XML attribute, and download progress styling follows the high-contrast
 * accessibility setting.
 */
package lt.quararo.player.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import lt.brisarex.R
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.drawable.factory.IndeterminateDrawableFactory
import lt.brisarex.extension.setIsVisible
import lt.quararo.player.databinding.ViewPlayerToolbarBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

class PlayerToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflating with attachToParent true makes the layout's buttons children of this Toolbar, and
     * the property must be declared before the init block because init reads it.
     */
    internal val viewBinding: ViewPlayerToolbarBinding =
        ViewPlayerToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved lazily through Koin on first access, which only happens when download progress is
     * shown.
     */
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()

    /**
     * Each callback starts as an empty lambda, so a tap before a handler is registered does
     * nothing.
     */
    private var onTouchFavouriteCallback: () -> Unit = {}
    private var onTouchDownloadCallback: () -> Unit = {}
    private var onTouchMoreCallback: () -> Unit = {}
    private var onTouchBackCallback: () -> Unit = {}
    private var onTouchSearchCallback: () -> Unit = {}

    init {
        // The listener reads the property at click time, so a callback set later takes effect
        // without registering the listener again.
        viewBinding.buttonBack.setOnClickListener {
            onTouchBackCallback()
        }
        viewBinding.buttonFavorite.setOnClickListener {
            onTouchFavouriteCallback()
        }
        viewBinding.buttonDownload.setOnClickListener {
            onTouchDownloadCallback()
        }
        viewBinding.buttonMore.setOnClickListener {
            onTouchMoreCallback()
        }
        viewBinding.buttonSearch.setOnClickListener {
            onTouchSearchCallback()
        }

        // With no attrs or no isSearchVisible attribute, the search button is hidden; the
        // TypedArray is recycled right after its single read and must not be used afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.ToolbarView).let { typedArray ->
            viewBinding.buttonSearch.setIsVisible(
                typedArray.getBoolean(R.styleable.ToolbarView_isSearchVisible, false)
            )
            typedArray.recycle()
        }
    }

    /* Favorite */

    fun setIsFavorite(isFavorite: Boolean) = apply {
        with(viewBinding.buttonFavorite) {
            // The icon and the spoken description switch together, so screen readers announce the
            // action a tap will perform, remove or add.
            setImageResource(if (isFavorite) R.drawable.ic_heart else R.drawable.ic_favorite)
            contentDescription = if (isFavorite) {
                context.getString(R.string.player_favorite_remove_description)
            } else {
                context.getString(R.string.player_favorite_add_description)
            }
        }
    }

    fun onTouchFavoriteCallback(touchCallback: () -> Unit) = apply {
        onTouchFavouriteCallback = touchCallback
    }

    /* Download */

    fun setIsDownloaded(isDownloaded: Boolean) = apply {
        viewBinding.buttonDownload.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isDownloaded) R.drawable.ic_trash else R.drawable.ic_download
            )
        )
        // Not downloaded offers the download action, while downloaded offers deletion to match the
        // trash icon.
        viewBinding.buttonDownload.contentDescription = if (!isDownloaded) {
            context.getString(R.string.player_download_description)
        } else {
            context.getString(R.string.player_download_delete_description)
        }
    }

    fun setIsSearchVisible(isVisible: Boolean) = apply {
        with(viewBinding.buttonSearch) {
            setIsVisible(isVisible)
        }
    }

    fun setIsMoreVisible(isVisible: Boolean) = apply {
        with(viewBinding.buttonMore) {
            setIsVisible(isVisible)
        }
    }

    fun setIsDownloadVisible(visible: Boolean) = apply {
        with(viewBinding.buttonDownload) {
            setIsVisible(visible)
        }
    }

    /**
     * A non-null progress draws a determinate indicator and is treated as a fraction, so 0.456
     * gives 45.6, which is announced as 46. A null progress draws an indeterminate spinner with a
     * plain in-progress description.
     */
    fun setIsDownloadProgress(progress: Float? = null) = apply {
        progress?.let {
            setDownloadedImage(
                drawable = IndeterminateDrawableFactory.createProgress(
                    context = context,
                    progress = it,
                    color = if (accessibilitySettingsStorage.isHighContrast()) {
                        // High contrast draws the progress in black, otherwise in the primary
                        // green.
                        R.color.black
                    } else {
                        R.color.primaryGreen
                    }
                )
            )
            viewBinding.buttonDownload.contentDescription = context.getString(
                R.string.publication_download_progress_with_cancel,
                (it * 100).roundToInt()
            )
        } ?: run {
            setDownloadedImage(
                IndeterminateDrawableFactory.create(
                    context,
                    defStyleRes = if (accessibilitySettingsStorage.isHighContrast()) {
                        // High contrast uses the base indicator style, otherwise the secondary
                        // style.
                        R.style.CircularProgressIndicator
                    } else {
                        R.style.CircularProgressIndicatorSecondary
                    }
                )
            )
            viewBinding.buttonDownload.contentDescription = context.getString(
                R.string.publication_download_progress
            )
        }
    }

    /**
     * Only the icon is replaced; the content description keeps whatever was set before.
     */
    fun setDownloadedImage(drawable: Drawable) = apply {
        viewBinding.buttonDownload.setImageDrawable(drawable)
    }

    /* Back */

    fun setBackAsBack(asBack: Boolean) = apply {
        with(viewBinding.buttonBack) {
            // A rotation of -90 degrees turns the back icon a quarter turn counter-clockwise for
            // the minimise action, and 0 restores it.
            rotation = if (asBack) 0f else -90f
        }
        viewBinding.buttonBack.contentDescription = if (asBack) {
            context.getString(R.string.player_back_description)
        } else {
            context.getString(R.string.player_minimize_description)
        }
    }

    /* Callbacks */

    fun onTouchDownloadCallback(touchCallback: () -> Unit) = apply {
        onTouchDownloadCallback = touchCallback
    }

    fun onTouchMoreCallback(touchCallback: () -> Unit) = apply {
        onTouchMoreCallback = touchCallback
    }

    fun onTouchBackCallback(touchCallback: () -> Unit) = apply {
        onTouchBackCallback = touchCallback
    }

    fun onTouchSearchCallback(touchCallback: () -> Unit) = apply {
        onTouchSearchCallback = touchCallback
    }

    fun focus() {
    }
}
