/*
 * A compact player bar built on a Toolbar that inflates its own layout, styles and selects the
 * title, and offers setters that return the same view so calls can be chained. Play/pause and
 * close clicks call stored lambdas that start as no-ops, so handlers can be registered at any time
 * after construction. The toggle button's listener is set directly on each onTouchToggle call.
 * Progress is shown on an indicator whose minimum is fixed at zero, with its maximum and current
 * value set separately by callers.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import lt.brisarex.R
import lt.brisarex.databinding.ViewPlayerMinimizedBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class PlayerMinimizedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr),
    KoinComponent {

    internal val viewBinding =
        ViewPlayerMinimizedBinding.inflate(LayoutInflater.from(context), this, true)

    private val typefaceResolver: TypefaceResolver by inject()

    private var onTouchPLayPause: () -> Unit = {}
    private var onTouchClose: () -> Unit = {}

    init {
        viewBinding.progressIndicator.min = 0
        // inject() is lazy, so skipping this in the layout editor keeps the resolver from being
        // looked up there.
        if (!isInEditMode) {
            viewBinding.title.setTypeface(typefaceResolver)
        }
        viewBinding.buttonPLayPause.setOnClickListener { onTouchPLayPause() }
        viewBinding.buttonClose.setOnClickListener { onTouchClose() }
        // Selecting the title lets it scroll if the layout gives it marquee ellipsizing.
        viewBinding.title.isSelected = true
    }

    fun onTouchToggle(onTouchToggle: () -> Unit): PlayerMinimizedView = this.apply {
        viewBinding.buttonToggle.setOnClickListener { onTouchToggle() }
    }

    fun onTouchPLayPause(onTouchPLayPause: () -> Unit): PlayerMinimizedView = this.apply {
        this.onTouchPLayPause = onTouchPLayPause
    }

    fun onTouchClose(onTouchClose: () -> Unit): PlayerMinimizedView = this.apply {
        this.onTouchClose = onTouchClose
    }

    fun setIsPlaying(isPlaying: Boolean): PlayerMinimizedView = this.apply {
        viewBinding.buttonPLayPause.setImageResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        )
        // The description follows the icon: while playing, the button shows pause and is described
        // as pause.
        viewBinding.buttonPLayPause.contentDescription = if (isPlaying) context.getString(R.string.player_pause_description) else context.getString(R.string.player_play_description)
    }

    fun setTitle(title: String): PlayerMinimizedView = this.apply {
        // Only touch the view when the text actually changes
        if (title != viewBinding.title.text) {
            viewBinding.title.text = title
            // The title is selected again after each text change so any scrolling goes on.
            viewBinding.title.isSelected = true
        }
    }

    /**
     * The value is read against the max from setProgressMax, so with a max of 200, a progress of
     * 50 fills a quarter.
     */
    fun setProgress(progress: Int): PlayerMinimizedView = this.apply {
        viewBinding.progressIndicator.progress = progress
    }

    fun setProgressMax(max: Int): PlayerMinimizedView = this.apply {
        viewBinding.progressIndicator.max = max
    }
}
