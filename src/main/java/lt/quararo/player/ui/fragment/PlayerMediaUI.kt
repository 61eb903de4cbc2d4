/*
 * Binds a player screen's controls to a shared media view model and keeps the views in step with
 * the playback state it emits. onViewCreated fills static publication details, wires the buttons,
 * the slider and two bottom sheets, and then starts observe(). observe() feeds each emitted media
 * state into updatePlayer() and shows the snooze countdown. updatePlayer() compares each state
 * with lastMediaState, so only changed parts of the screen are redrawn. The playback speed is read
 * from accessibility storage at start and written back when the user picks a new one, so a rebuilt
 * view restores it.
 */
package lt.quararo.player.ui.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlin.math.ceil
import kotlinx.coroutines.launch
import lt.brisarex.R
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.bottomsheet.Bottomsheet
import lt.brisarex.data.model.player.Content
import lt.brisarex.data.model.player.PlaybackSpeedType
import lt.brisarex.data.model.player.SnoozeType
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.clear
import lt.brisarex.extension.gone
import lt.brisarex.extension.load
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.visible
import lt.brisarex.formatter.DurationFormatter
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.modal.ModalBottomSheet
import lt.brisarex.view.model.MediaState
import lt.brisarex.view.model.MediaViewModel
import lt.quararo.player.databinding.FragmentMediaUiBinding
import lt.quararo.player.view.model.BookmarkViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PlayerMediaUI : BasePlayerUI(lt.quararo.player.R.layout.fragment_media_ui) {
    companion object {
        const val TAG = "PlayerMediaUI"
    }

    private val viewBinding by viewBinding(FragmentMediaUiBinding::bind)
    private val typefaceResolver: TypefaceResolver by inject()
    private val mediaViewModel: MediaViewModel by activityViewModel()
    private val bookmarkViewModel: BookmarkViewModel by activityViewModel()
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()

    /**
     * Last state applied by updatePlayer, used to skip redrawing parts that did not change; it is
     * reset to null whenever the view is created.
     */
    private var lastMediaState: MediaState.Media? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing the remembered state makes the first updatePlayer call on a fresh view compare
        // against nulls, so every field with a non-null new value gets drawn again.
        lastMediaState = null

        viewBinding.apply {
            buttonSnooze?.setOnClickListener {
                with(snoozeModalBottomSheet) {
                    // The list is rebuilt on every click; the first type gets isFirst, and types
                    // whose value is not positive get the "off" title and description.
                    setItems(SnoozeType.values().mapIndexed { index, type ->
                        Bottomsheet(
                            isActive = false,
                            isFirst = index == 0,
                            title = when {
                                type.value > 0 -> this@PlayerMediaUI.getString(
                                    R.string.player_snooze_interval_title,
                                    type.value
                                )
                                else -> this@PlayerMediaUI.getString(R.string.player_snooze_interval_off)
                            },
                            value = type.value,
                            contentDescription = when {
                                type.value > 0 -> this@PlayerMediaUI.getString(
                                    R.string.player_snooze_interval_description,
                                    type.value
                                )
                                else -> this@PlayerMediaUI.getString(R.string.player_snooze_interval_off_description)
                            }
                        )
                    })
                        .onTouchCallback {
                            // The picked value is multiplied by 60 before it reaches the view
                            // model, so a value of 15 becomes 900; the countdown shown in
                            // observe() divides by 60 again.
                            mediaViewModel.setSnooze((it.value as Int) * 60)
                            dismissNow()
                        }
                        .show(this@PlayerMediaUI.childFragmentManager, "ModalBottomSheet")
                }
            }

            tvSnooze?.setTypeface(typefaceResolver)

            // Pushes the stored speed into the view model before updateSpeedUI reads it back from
            // there, so the label matches what playback uses.
            mediaViewModel.setPlaybackSpeed(accessibilitySettingsStorage.speed)

            updateSpeedUI()

            buttonSpeed?.setOnClickListener {
                with(playbackSpeedModalBottomSheet) {
                    setItems(PlaybackSpeedType.values().mapIndexed { index, type ->
                        Bottomsheet(
                            isActive = type.value == mediaViewModel.getPlaybackSpeed().value,
                            isFirst = index == 0,
                            title = this@PlayerMediaUI.getString(R.string.player_playback_speed, type.value),
                            value = type.value,
                            contentDescription = this@PlayerMediaUI.getString(
                                R.string.player_playback_speed_description,
                                type.value
                            )
                        )
                    })
                        .onTouchCallback {
                            // Storage is written before the view model so the choice survives view
                            // recreation, where onViewCreated reads it back.
                            accessibilitySettingsStorage.speed = it.value as Float
                            mediaViewModel.setPlaybackSpeed(it.value as Float)

                            dismissNow()

                            updateSpeedUI()
                        }
                        .show(this@PlayerMediaUI.childFragmentManager, "ModalBottomSheet")
                }
            }

            tvSpeed?.setTypeface(typefaceResolver)

            buttonBookmark?.setOnClickListener {
                bookmarkViewModel.addBookmark(publication.requireId(), mediaViewModel.getBookmark())
            }

            bookmark?.setTypeface(typefaceResolver)

            // Anonymous users get no bookmark control.
            if (credentialsStorage.getIsAnon()) {
                bookmarkWrap?.gone()
            } else {
                bookmarkWrap?.visible()
            }

            author?.setTypeface(typefaceResolver)
            author?.text = publication.formatAuthors()
            // The spoken description prefixes the author text with a localized label; the view is
            // hidden when that text is blank.
            author?.contentDescription =
                "${getString(R.string.publication_author)}: ${author?.text}"
            author?.setIsVisible(author.text?.isNotBlank() == true)

            title?.setTypeface(typefaceResolver)
            title?.text = publication.title
            title?.contentDescription = "${getString(R.string.publication_title)}: ${title?.text}"
            title?.setIsVisible(title.text?.isNotBlank() == true)

            duration?.setTypeface(typefaceResolver)
            // When the publication has no duration the field stays hidden here; updatePlayer may
            // still fill its text from the stream length later.
            if (publication.duration == null) {
                duration?.gone()
            } else {
                duration?.visible()
                publication.duration?.let {
                    duration?.text = DurationFormatter.getFormatted(it)
                    duration?.contentDescription =
                        getString(R.string.publication_duration) + ": " + DurationFormatter.getFormattedDescription(
                            it,
                            requireContext()
                        )
                }
            }

            description?.setTypeface(typefaceResolver)
            // The track description, like the previous and next buttons below, is only shown when
            // the publication has more than one file.
            description?.setIsVisible((publication.files?.size ?: 0) > 1)

            timeStart?.setTypeface(typefaceResolver)
            timeEnd?.setTypeface(typefaceResolver)

            // Initial range and value until updatePlayer sees a positive progressMax, which resets
            // the value to 0 and sets valueTo to that maximum.
            progressIndicator.valueFrom = 0f
            progressIndicator.valueTo = 999f
            progressIndicator.value = 800f
            progressIndicator.addOnChangeListener { _, value, fromUser ->
                if (!fromUser) return@addOnChangeListener

                // The slider value is truncated and multiplied by 1000, so 42.7 becomes 42000.
                mediaViewModel.setToPosition(value.toInt() * 1000)
            }

            buttonPrevious?.setOnClickListener {
                mediaViewModel.playPrevious()
                // The slider is reset right away rather than waiting for the next emitted
                // progress.
                progressIndicator.value = 0f
            }
            buttonPrevious?.setIsVisible((publication.files?.size ?: 0) > 1)

            buttonSeekBack.setOnClickListener {
                // The seek step is multiplied by 1000 when passed, for example 10 becomes 10000.
                mediaViewModel.seekBackward(mediaViewModel.defaultSeekDurationInSec * 1000)
            }
            buttonSeekBack.contentDescription =
                getString(R.string.player_seek_back_description, mediaViewModel.defaultSeekDurationInSec)

            buttonPlayPause.setOnClickListener {
                mediaViewModel.toggle()
            }

            buttonNext?.setOnClickListener {
                mediaViewModel.playNext()
                progressIndicator.value = 0f
            }
            buttonNext?.setIsVisible((publication.files?.size ?: 0) > 1)

            buttonSeekForward.setOnClickListener {
                mediaViewModel.seekForward(mediaViewModel.defaultSeekDurationInSec * 1000)
            }
            buttonSeekForward.contentDescription =
                getString(R.string.player_seek_forward_description, mediaViewModel.defaultSeekDurationInSec)

            // Without a resolvable photo URI the image is cleared, so artwork from an earlier load
            // does not stay on screen.
            publication.photo?.getUri(requireContext(), publication)?.let {
                image.load(it, DownsampleStrategy.FIT_CENTER)
            } ?: run {
                image.clear()
            }

            buttonFullscreen.setOnClickListener {
                // Any orientation other than landscape, including unspecified, switches to
                // landscape; only landscape switches back to portrait.
                if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            // For video the view model is handed the player view and the still image is hidden;
            // otherwise the image shows and fullscreen is unavailable.
            if (publication.hasVideo()) {
                playerView.visible()
                buttonFullscreen.visible()

                mediaViewModel.setPlayerView(playerView)

                image.gone()
            } else {
                playerView.gone()

                image.visible()
                buttonFullscreen.gone()
            }
        }

        observe()
    }

    /**
     * Accepts any MediaState but ignores states that are not Media. Each block checks one field
     * against lastMediaState and redraws only on change, except the enabled state of the previous
     * and next buttons, which is set on every call.
     */
    fun updatePlayer(state: MediaState?) {
        if (state !is MediaState.Media) return

        val viewBinding = viewBinding

        // A new publication resets the slider's lower bound to 0.
        if (lastMediaState?.publication != state.publication) {
            viewBinding.apply {
                progressIndicator.valueFrom = 0F
            }
        }

        if (lastMediaState?.index != state.index) {
            viewBinding.apply {
                // The label is one-based: index 2 with total 5 gives "3 iš 5"; with total 0 the
                // label is empty and only the description follows.
                val index = if (state.total > 0) {
                    "${state.index + 1} iš ${state.total}"
                }
                else ""
                description?.text = "$index ${state.description}"
                description?.contentDescription = getString(R.string.publication_content) + ": " + index + " " + state.description
            }
        }

        viewBinding.apply {
            // With index 0 previous is disabled; with index 4 and total 5, 4 + 1 is not below 5,
            // so next is disabled.
            buttonPrevious?.isEnabled = state.index > 0

            buttonNext?.isEnabled = (state.index + 1) < state.total
        }

        if (lastMediaState?.publication?.duration != state.publication?.duration) {
            state.publication?.duration?.let {
                viewBinding.apply {
                    duration?.text = DurationFormatter.getFormatted(it)
                    duration?.contentDescription =
                        getString(R.string.publication_duration) + ": " + DurationFormatter.getFormattedDescription(
                            it,
                            requireContext()
                        )
                }
            }
        }

        // Slider range, times and history are only touched once the state reports a positive
        // maximum.
        if (state.progressMax > 0) {
            if (lastMediaState?.progressMax != state.progressMax) {
                viewBinding.apply {
                    timeEnd?.text = DurationFormatter.getFormatted(state.progressMax)

                    // When the publication has no duration, or one below 1, the duration field
                    // copies the end time text.
                    if ((publication.duration ?: 0) < 1) {
                        duration?.text = timeEnd?.text
                    }

                    timeEnd?.contentDescription =
                        getString(R.string.player_playback_duration_description) + DurationFormatter.getFormattedDescription(
                            state.progressMax,
                            requireContext()
                        )

                    // The value is zeroed before the new maximum is set, so the old value is never
                    // outside the new range, for example 800 against a new maximum of 300.
                    if (viewBinding.progressIndicator.valueTo != state.progressMax.toFloat()) {
                        viewBinding.progressIndicator.value = 0f
                        viewBinding.progressIndicator.valueTo = state.progressMax.toFloat()
                    }
                }
            }

            if (lastMediaState?.progress != state.progress) {
                viewBinding.apply {
                    timeStart?.text = DurationFormatter.getFormatted(state.progress)

                    timeStart?.contentDescription =
                        getString(R.string.player_playback_progress_description) + DurationFormatter.getFormattedDescription(
                            state.progress,
                            requireContext()
                        )

                    // Progress beyond valueTo is not applied to the slider, keeping its value
                    // inside valueFrom..valueTo; the start time text is still updated.
                    if (state.progress.toFloat() <= viewBinding.progressIndicator.valueTo)
                        viewBinding.progressIndicator.value = state.progress.toFloat()
                }
            }

            // Runs for every state with a positive maximum, not only when progress changed.
            mediaViewModel.queueCreateHistory()
        }

        if (lastMediaState?.isPlaying != state.isPlaying) {
            viewBinding.buttonPlayPause.setImageResource(
                when {
                    state.isPlaying -> R.drawable.ic_pause
                    else -> R.drawable.ic_play
                }
            )
            viewBinding.buttonPlayPause.contentDescription =
                when {
                    state.isPlaying -> getString(R.string.player_pause_description)
                    else -> getString(R.string.player_play_description)
                }
        }

        // Stored last, so every comparison above sees the previous state.
        lastMediaState = state
    }

    /**
     * Both sheets are created once per fragment instance and reused; each click only replaces
     * their items.
     */
    val snoozeModalBottomSheet = ModalBottomSheet()
    val playbackSpeedModalBottomSheet = ModalBottomSheet()

    private fun observe() {
        // Collection runs while the view is at least STARTED and restarts after a stop; because
        // lastMediaState is kept, the restart redraws only what differs.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mediaViewModel.mediaState.collect { mediaState ->
                    updatePlayer(mediaState)
                }
            }
        }

        mediaViewModel.snoozeProcess.observe(viewLifecycleOwner) { snoozeProcess ->
            viewBinding.tvSnooze?.apply {
                text =
                    when {
                        snoozeProcess > 0 -> when {
                            // Above 60 the count is shown rounded up in minutes, so 125 shows 3;
                            // from 1 to 60 it is shown as is with the seconds string; 0 or less
                            // shows the plain snooze title.
                            snoozeProcess > 60 -> getString(
                                R.string.player_snooze_interval_title,
                                ceil(snoozeProcess.toFloat() / 60).toInt()
                            )
                            else -> getString(
                                R.string.player_snooze_interval_sec_title,
                                snoozeProcess
                            )
                        }
                        else -> getString(R.string.player_snooze_title)
                    }

                contentDescription =
                    when {
                        // The spoken text always rounds up to minutes and passes a Float, so 45
                        // gives 1.0; 0 or less uses the off description.
                        snoozeProcess > 0 -> getString(
                            R.string.player_snooze_value_interval_description,
                            ceil(snoozeProcess.toFloat() / 60)
                        )
                        else -> getString(R.string.player_snooze_value_off_description)
                    }
            }
        }
    }

    /**
     * Reads the speed from the view model, not from storage, so it reflects whatever was last set
     * there.
     */
    fun updateSpeedUI() {
        viewBinding.tvSpeed?.apply {
            text = getString(R.string.player_playback_speed, mediaViewModel.getPlaybackSpeed().value)
            contentDescription = getString(R.string.player_playback_speed_value_description, mediaViewModel.getPlaybackSpeed().value)
        }
    }

    override fun setBookmark(bookmark: Bookmark) {
        // The bookmark's sector index is treated as one-based and lowered by one, with null giving
        // 0; its time is multiplied by 1000 and stays null when absent.
        mediaViewModel.playAtIndex(bookmark.sectorIndex?.minus(1) ?: 0, bookmark.time?.times(1000))
    }

    override fun setContent(content: Content) {
        // A content entry without an index starts from index 0.
        mediaViewModel.playAtIndex(content.index ?: 0)
    }
}
