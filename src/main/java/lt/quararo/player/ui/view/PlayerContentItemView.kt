/*
 * Renders one entry of a player content list: the title indented by nesting depth, an optional
 * duration, a play/pause button, and a spoken description built from the title, position and
 * duration. The hosting fragment supplies the context, the lifecycle scope and the media view
 * model. Click listeners read the callback fields when a click happens, so callbacks registered
 * after bind still take effect. When the model has no playing flag, bind starts a coroutine that
 * follows the shared media state and updates the button through updateMediaState.
 */
package lt.quararo.player.ui.view

import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lt.brisarex.R
import lt.brisarex.data.model.player.Content
import lt.brisarex.extension.gone
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.visible
import lt.brisarex.formatter.DurationFormatter
import lt.brisarex.ui.view.BindableView
import lt.brisarex.view.model.MediaState
import lt.quararo.player.databinding.ViewPlayerContentItemBinding
import lt.quararo.player.ui.fragment.PlayerContentFragment
import org.koin.core.component.KoinComponent

/**
 * The context comes from requireContext, which throws if the fragment is not attached, so the view
 * can only be built while its fragment is attached.
 */
class PlayerContentItemView @JvmOverloads constructor(
    val playerContentFragment: PlayerContentFragment,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Content>(playerContentFragment.requireContext(), attrs, defStyleAttr, defStyleRes), KoinComponent {

    private var mModel: Content? = null

    /**
     * Collector for the model last bound; it is kept so that a rebind can cancel it.
     */
    private var mediaStateJob: Job? = null

    internal val viewBinding: ViewPlayerContentItemBinding =
        ViewPlayerContentItemBinding.inflate(LayoutInflater.from(playerContentFragment.requireContext()), this, true)

    private var onTouchPlayPauseCallback: () -> Unit = {}
    /**
     * Returns this, so setters can be chained.
     */
    fun onTouchPlayPauseCallback(touchCallback: () -> Unit) = apply {
        onTouchPlayPauseCallback = touchCallback
    }

    private var onTouchCallback: (Content) -> Unit = {}
    fun onTouchCallback(touchCallback: (Content) -> Unit) = apply {
        onTouchCallback = touchCallback
    }

    override fun bind(model: Content, position: Int) {
        with(typefaceResolver.getTypeFace()) typeFace@{
            with(viewBinding) {
                root.setOnClickListener {
                    onTouchCallback.invoke(model)
                }
                buttonPlayPause.setOnClickListener {
                    onTouchPlayPauseCallback.invoke()
                }
                title.apply {
                    // Indent the title according to the content's nesting depth
                    setPadding(model.depth * 40, paddingTop, paddingEnd, paddingBottom)
                    text = model.title
                    typeface = this@typeFace
                }
                // Hiding the duration when it is null stops a reused view from showing the
                // previous item's duration.
                model.duration?.let { duration ->
                    viewBinding.duration.apply {
                        text = DurationFormatter.getFormatted(duration)
                        typeface = this@typeFace
                        visible()
                    }
                } ?: run {
                    viewBinding.duration.gone()
                }
                // A title that starts with digits, such as "3 Intro", comes first and is followed
                // by the position text. Any other title follows the position description, which is
                // formatted with position.
                var description = if (model.title.contains("""^\d+""".toRegex())) {
                    "${model.title} ${playerContentFragment.requireContext().getString(R.string.player_more_content_position)}"
                } else {
                    val contentDescription = playerContentFragment.requireContext().getString(
                        R.string.player_more_content_position_description,
                        position
                    )
                    "$contentDescription, ${model.title}"
                }
                // If the built text is blank, only the position description is used.
                if (description.isBlank()) {
                    description = playerContentFragment.requireContext().getString(
                        R.string.player_more_content_position_description,
                        position
                    )
                }
                // Adds the duration label and the duration in its spoken form.
                model.duration?.let {
                    val durationString = context.getString(R.string.player_playback_duration_description)
                    description += ", $durationString${DurationFormatter
                        .getFormattedDescription(it, playerContentFragment.requireContext())}"
                }
                root.contentDescription = description
                // An explicit flag sets the button's visibility directly. A null flag leaves the
                // button to the media-state collector.
                model.isPlaying?.let { buttonPlayPause.setIsVisible(it) }
                // Cancelling here keeps a reused view from being updated for a model it no longer
                // shows.
                mediaStateJob?.cancel()
                if (model.isPlaying == null) {
                    // Follow the shared media state while the fragment is started
                    mediaStateJob = playerContentFragment.lifecycleScope.launch {
                        // Collection stops when the fragment drops below STARTED and restarts when
                        // it is started again. The job belongs to the fragment's lifecycleScope.
                        playerContentFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            playerContentFragment.mediaViewModel.mediaState.collect { mediaState ->
                                if (mediaState is MediaState.Media) {
                                    updateMediaState(model, mediaState)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateMediaState(model: Content, mediaState: MediaState.Media?) {
        viewBinding.buttonPlayPause.apply {
            // The button shows when the model's index equals the media state's index.
            setIsVisible(model.index == mediaState?.index)
            // The icon and the description both follow isPlaying. A null state or a stopped state
            // shows the play icon.
            setImageResource(if (mediaState?.isPlaying == true) R.drawable.ic_pause else R.drawable.ic_play)
            contentDescription = if (mediaState?.isPlaying == true) {
                rootView.context.getString(R.string.player_more_content_pause_description)
            } else {
                rootView.context.getString(R.string.player_more_content_play_description)
            }
        }
    }
}
