/*
 * Drives one injected media player for the current publication and publishes what the UI shows.
 * setPublication loads the publication's files as media sources and resumes at the last played
 * file and time. A main-looper handler then rebuilds a MediaState snapshot every second, and each
 * user action also rebuilds it right away and schedules a delayed history write to the repository.
 * A separate coroutine runs the snooze countdown and pauses playback when it ends. The playback
 * speed is kept in a flow. A MediaController bound to MediaService is connected asynchronously,
 * and onCleared stops the timer, removes the listener and releases the controller.
 */
package lt.brisarex.view.model

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.media3.ui.PlayerView
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.player.PlaybackSpeedType
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.lifecycle.SingleLiveEvent
import lt.brisarex.media.player.MediaPlayer
import lt.brisarex.media.service.MediaService
import lt.brisarex.media.transformer.FileToMediaItemTransformer

class MediaViewModel(
    private val context: Context,
    private val mediaPlayer: MediaPlayer,
    private val fileToMediaItemTransformer: FileToMediaItemTransformer,
    private val publicationRepository: PublicationRepository,
    private val credentialsStorage: CredentialsStorage,
) : ViewModel() {

    /**
     * Starts as null and later holds Opened, Closed or a Media snapshot.
     */
    private val _mediaState: MutableStateFlow<MediaState?> = MutableStateFlow(null)
    val mediaState: StateFlow<MediaState?> = _mediaState.asStateFlow()

    private val _playBackSpeedState: MutableStateFlow<PlaybackSpeedType> = MutableStateFlow(PlaybackSpeedType.One)
    val playBackSpeedState: StateFlow<PlaybackSpeedType> = _playBackSpeedState.asStateFlow()

    /**
     * Carries the snooze seconds left; 0 means the countdown ended or was switched off.
     */
    val snoozeProcess = SingleLiveEvent<Int>()

    private var mediaController: MediaController? = null
    /**
     * Runs the once-per-second refresh chain started by updatePlayBack; onCleared clears every
     * callback on it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The controller future's listener runs on this thread and assigns mediaController there;
     * onCleared shuts it down.
     */
    private val controllerExecutor = Executors.newSingleThreadExecutor()
    private var playerListener: Player.Listener? = null
    private var snoozeJob: Job? = null
    private var historyJob: Job? = null
    /**
     * A non-null value means a queued history write is still waiting, so queueCreateHistory uses
     * it as a busy flag.
     */
    private var historyQueueJob: Job? = null

    val defaultSeekDurationInSec = 15
    protected var snoozeStart = System.currentTimeMillis()

    init {
        val sessionToken = SessionToken(context.applicationContext, ComponentName(context.applicationContext, MediaService::class.java))

        val controllerFuture = MediaController.Builder(context.applicationContext, sessionToken).buildAsync()
        // mediaController stays null until the future completes, so onCleared releases it only if
        // the connection has finished.
        controllerFuture.addListener(
            { mediaController = controllerFuture.get() },
            controllerExecutor,
        )

        // The listener is kept in playerListener so that onCleared can remove the same instance
        // from the player.
        mediaPlayer.player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                updateMediaState()
            }
        }.also { playerListener = it })
        // If the player is already busy when this ViewModel is created, state is published at once
        // instead of after the first tick.
        if (mediaPlayer.player.isPlaying || mediaPlayer.player.isLoading) {
            updateMediaState()
        }
        updatePlayBack()
    }

    /**
     * Gives the position of the file with a matching id, for example 1 for ids 7, 9, 12 and fileId
     * 9. It falls back to 0 when there is no publication, no files, a null id or no match.
     */
    private fun getPlayedFileIndex(fileId: Int?) =
        mediaPlayer.publication?.files?.firstOrNull { file -> file.id == fileId }?.let { mediaPlayer.publication?.files?.indexOf(it) } ?: 0

    fun setPublication(publication: Publication?) {
        // A publication without media takes the same branch as null and closes the player.
        if (publication != null && publication.hasMedia()) {

            if (mediaPlayer.player.isPlaying) {
                mediaPlayer.player.stop()
            }

            mediaPlayer.publication = publication

            // Opened is emitted before the sources are set; the updateMediaState call below
            // replaces it with a Media snapshot.
            _mediaState.value = MediaState.Opened(publication)
            (mediaPlayer.player as ExoPlayer).setMediaSources(fileToMediaItemTransformer.getMedia(publication))


            mediaPlayer.player.prepare()
            mediaPlayer.player.play()
            // lastPlayedTime is stored in seconds and seekTo expects milliseconds, so 42 becomes
            // 42000.
            playAtIndex(getPlayedFileIndex(publication.lastPlayedIndex), publication.lastPlayedTime?.times(1000) ?: 0)
            updateMediaState()
            updatePlayBack()
            createHistory()
        } else {
            mediaPlayer.publication = null
            mediaPlayer.player.stop()
            _mediaState.value = MediaState.Closed
        }
    }

    /**
     * Calls made while a write is pending are dropped. For example, calls at 0, 1 and 2 s give one
     * write at about 3 s with the position at that moment.
     */
    fun queueCreateHistory() {
        if (historyQueueJob != null) {
            return
        }
        historyQueueJob = viewModelScope.launch(Dispatchers.Main) {
            delay(3000)
            createHistory()
            historyQueueJob = null
        }
    }

    /**
     * Each call cancels the pending write, so several actions within one second collapse into one
     * write of the latest position. Anonymous users get no history.
     */
    private fun createHistory() {
        historyJob?.cancel()
        if(credentialsStorage.getIsAnon()){
            return
        }
        historyJob = viewModelScope.launch(Dispatchers.Main) {
            delay(1000)

            // The file id and position are read on Main, where the player is used, and only the
            // repository call moves to IO. The position is kept in whole seconds, so 65400 ms is
            // sent as 65.
            val fileId = mediaPlayer.publication?.files?.get(this@MediaViewModel.mediaPlayer.player.currentMediaItemIndex)?.id ?: 0
            val time = this@MediaViewModel.mediaPlayer.player.currentPosition.toInt() / 1000
            viewModelScope.launch(Dispatchers.IO) {
                publicationRepository.createHistory(mediaPlayer.publication?.id ?: 0, fileId, time)
            }
            historyJob = null
        }
    }

    /**
     * Clearing first keeps a single tick chain even though both init and setPublication call this.
     */
    private fun updatePlayBack() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            updateMediaState()
            updatePlayBack()
        }, 1000)
    }

    private fun updateMediaState() {

        // Positions and durations are turned from milliseconds into whole seconds by integer
        // division. The item index is zero-based, and the file name is looked up by that index in
        // the publication's file list.
        _mediaState.value = MediaState.Media(
            mediaPlayer.publication,
            mediaPlayer.player.isPlaying || mediaPlayer.player.isLoading,
            mediaPlayer.player.mediaMetadata.artist?.toString(),
            mediaPlayer.player.mediaMetadata.title?.toString(),
            (mediaPlayer.publication?.files?.get(this@MediaViewModel.mediaPlayer.player.currentMediaItemIndex)?.name ?: ""),
            mediaPlayer.player.mediaMetadata.artworkUri?.toString(),
            mediaPlayer.player.currentMediaItemIndex,
            mediaPlayer.player.mediaItemCount,
            this@MediaViewModel.mediaPlayer.player.currentPosition.toInt() / 1000,
            this@MediaViewModel.mediaPlayer.player.duration.toInt() / 1000,
            mediaPlayer.player.hasPreviousMediaItem(),
            mediaPlayer.player.hasNextMediaItem(),
            mediaPlayer.player.contentDuration.toInt() / 1000,
        )
    }

    fun toggle() {
        if (mediaPlayer.player.isPlaying) {
            mediaPlayer.player.pause()
            updateMediaState()
            createHistory()
        } else {
            // Pressing play at or past the end restarts from 0. The TIME_UNSET check skips this
            // while the duration is still unknown.
            if (mediaPlayer.player.duration != C.TIME_UNSET && mediaPlayer.player.currentPosition >= mediaPlayer.player.duration) {
                mediaPlayer.player.seekTo(0)
            }
            mediaPlayer.player.play()
            updateMediaState()
            createHistory()
        }
    }

    /**
     * The position is in milliseconds.
     */
    fun setToPosition(position: Int) {
        mediaPlayer.player.seekTo((position.toLong()))
        updateMediaState()
        createHistory()
    }

    fun playPrevious() {
        if (!mediaPlayer.player.hasPreviousMediaItem()) return
        mediaPlayer.player.seekToPreviousMediaItem()
        updateMediaState()
        createHistory()
    }

    /**
     * The value is in milliseconds and null counts as 0. For example, 40000 ms with the default
     * 15000 seeks to 25000.
     */
    fun seekBackward(value: Int? = 15000) {
        setToPosition(((mediaPlayer.player.currentPosition) - (value ?: 0)).toInt())
        updateMediaState()
        createHistory()
    }

    fun seekForward(value: Int? = 15000) {
        setToPosition(((mediaPlayer.player.currentPosition) + (value ?: 0)).toInt())
        updateMediaState()
        createHistory()
    }

    fun playNext() {
        if (!mediaPlayer.player.hasNextMediaItem()) return
        mediaPlayer.player.seekToNextMediaItem()
        updateMediaState()
        createHistory()
    }

    /**
     * Emits the remaining seconds through snoozeProcess once per second. For example, 300 s with
     * 120 s gone emits 180. The elapsed time is read from the wall clock, so delays that run late
     * do not add up. When time runs out it emits 0, pauses and writes history. A new call replaces
     * the running countdown. Zero (the sheet's "off") only stops the countdown.
     */
    fun setSnooze(durationInSeconds: Int) {
        snoozeJob?.cancel()
        // Negative durations are also treated as off; the listeners get 0 and no countdown starts.
        if (durationInSeconds < 1) return snoozeProcess.setValueOnMainThread(0)
        snoozeStart = System.currentTimeMillis()
        snoozeJob = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                // Whole seconds since start, so 125400 ms elapsed counts as 125.
                val pastTime = ((System.currentTimeMillis() - snoozeStart) / 1000).toInt()

                if (pastTime >= durationInSeconds) {
                    snoozeProcess.setValueOnMainThread(0)
                    snoozeJob?.cancel()
                    // The loop runs on IO, so the pause is posted to Main, where the player is
                    // used.
                    this@MediaViewModel.viewModelScope.launch(Dispatchers.Main) {
                        if (mediaPlayer.player.isPlaying) {
                            mediaPlayer.player.pause()
                        }
                    }
                    createHistory()
                } else {
                    snoozeProcess.setValueOnMainThread(durationInSeconds - pastTime)
                }
                delay(1000)
            }
        }.also { it.start() }
    }

    fun setPlaybackSpeed(playbackSpeed: Float) {
        // Speeds with no matching type fall back to One, and both the flow and the player get that
        // same value.
        val speedType = PlaybackSpeedType.fromFloat(playbackSpeed) ?: PlaybackSpeedType.One
        _playBackSpeedState.value = speedType

        this@MediaViewModel.mediaPlayer.player.setPlaybackSpeed(speedType.value)
    }

    fun getPlaybackSpeed(): PlaybackSpeedType {
        return _playBackSpeedState.value
    }

    /**
     * sectorIndex is one-based, so item 0 becomes 1, and time stays in milliseconds, unlike the
     * seconds in MediaState.
     */
    fun getBookmark(): Bookmark =
        Bookmark(
            sectorIndex = this@MediaViewModel.mediaPlayer.player.currentMediaItemIndex + 1,
            sectorName = this@MediaViewModel.mediaPlayer.player.mediaMetadata.subtitle?.toString() ?: "",
            time = this@MediaViewModel.mediaPlayer.player.currentPosition.toInt(),
        )

    /**
     * playWhenReady makes playback start once the seek completes; a null position seeks to 0.
     */
    fun playAtIndex(index: Int, position: Int? = 0) {
        mediaPlayer.player.seekTo(index, position?.toLong() ?: 0)
        mediaPlayer.player.playWhenReady = true
    }

    fun hasPublication(): Boolean {
        return this.mediaPlayer.publication != null
    }

    fun getPublicationId(): Int? {
        return mediaPlayer.publication?.requireId()
    }

    fun setVideoSurface(surfaceView: SurfaceView?) {
        mediaPlayer.player.setVideoSurfaceView(surfaceView)
    }

    fun setPlayerView(playerView: PlayerView) {
        playerView.player = mediaPlayer.player
    }

    /**
     * Stops the refresh chain and detaches from the player before the controller and its executor
     * are released.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        playerListener?.let { mediaPlayer.player.removeListener(it) }
        mediaController?.release()
        controllerExecutor.shutdown()
    }
}
