/*
 * Runs a talking-book player inside a WebView. An embedded local HTTP server on localhost:8080
 * serves the player page and any unpacked book, and the WebView loads that page with the book
 * link. Native buttons, the slider and the bottom sheets drive playback by calling app_*
 * JavaScript functions. The page reports back through the "App" interface with colon-separated
 * string events, which JsObject dispatches on the UI thread. The server lives from onCreate to
 * onDestroy, so it outlives view recreation, while the polling and delayed jobs are cancelled in
 * onDestroyView. isPLayerInitialized makes the position and settings setup run once per page load.
 */
package lt.quararo.player.ui.fragment

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.plugins.partialcontent.PartialContent
import io.ktor.server.routing.routing
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.R
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.bottomsheet.Bottomsheet
import lt.brisarex.data.model.player.PlaybackSpeedType
import lt.brisarex.data.model.player.SnoozeType
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.gone
import lt.brisarex.extension.invisible
import lt.brisarex.extension.load
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.visible
import lt.brisarex.formatter.DurationFormatter
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.modal.ModalBottomSheet
import lt.quararo.player.databinding.FragmentDaisyWebUiBinding
import lt.quararo.player.view.model.BookmarkViewModel
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.net.URLEncoder
import java.nio.file.Paths
import kotlin.io.path.exists
import kotlin.io.path.name
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Fragment whose layout is inflated by BaseWebPlayer and read here only through viewBinding.
 */
class PlayerDaisyWebUI : BaseWebPlayer(lt.quararo.player.R.layout.fragment_daisy_web_ui) {
    companion object {
        const val TAG = "PlayerDaisyWebUI"
    }

    /**
     * The binding is only usable while the view exists, which is why JsObject and the loading poll
     * check the lifecycle state before touching views.
     */
    internal val viewBinding by viewBinding(FragmentDaisyWebUiBinding::bind)

    internal val accessibilitySettingsStorage by inject<AccessibilitySettingsStorage>()
    private val bookmarkViewModel by activityViewModel<BookmarkViewModel>()
    private val typefaceResolver by inject<TypefaceResolver>()

    /**
     * Each job field holds one delayed or repeating task, so it can be cancelled before a
     * replacement is launched. This keeps at most one task of each kind running.
     */
    private var isLoadingJob: Job? = null
    private var seekJob: Job? = null
    private var playPauseJob: Job? = null
    private var focusZoneJob: Job? = null
    /**
     * Null until initServer runs in onCreate; stopped in onDestroy.
     */
    private var server: NettyApplicationEngine? = null
    /**
     * Written only through setAudioPlaying, which also keeps the play/pause button in step with
     * it.
     */
    private var isAudioPlaying: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The server is started before any view exists, so it is already listening when
        // onViewCreated loads the page from localhost.
        initServer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // WebView remote debugging is switched on only when the application info carries the
        // FLAG_DEBUGGABLE bit.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        with(viewBinding) {
            tvTextfocus.setTypeface(typefaceResolver)
            tvSection.setTypeface(typefaceResolver)
            tvTimeStart.setTypeface(typefaceResolver)
            tvTimeEnd.setTypeface(typefaceResolver)
            author.setTypeface(typefaceResolver)
            author.text = publication.formatAuthors()
            // Screen readers hear a label prefix followed by the value; the view is hidden when
            // the formatted text is null or blank.
            author.contentDescription = getString(R.string.publication_author) + ": " + author.text
            author.setIsVisible(!author.text.isNullOrBlank())
            title.setTypeface(typefaceResolver)
            title.text = publication.title
            title.contentDescription = getString(R.string.publication_title) + ": " + title.text
            title.setIsVisible(!title.text.isNullOrBlank())

            // Stays false when photo is null or getUri returns null, and in both cases the cover
            // view is hidden.
            var isVisible = false
            publication.photo?.getUri(requireContext(), publication)?.let {
                image.visible()
                image.load(it, DownsampleStrategy.FIT_CENTER)
                isVisible = true
                publication.photo?.customProperties?.alt?.let {
                    image.contentDescription = getString(R.string.publication_cover_description, it)
                }
            }
            if (!isVisible) {
                image.gone()
            }

            webview.apply {
                webViewClient = webViewClient()
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    // Without this the page could not start audio on its own, for example when it
                    // jumps to the saved position without a tap.
                    mediaPlaybackRequiresUserGesture = false
                }
                setPadding(0, 0, 0, 0)
                var url: String? = publication.booklink
                url?.let {
                    val path = Paths.get(it)
                    val fileName = path.parent.name
                    val dir = Paths.get(publication.getAbsoluteDownloadDir(requireContext()) + "/" + fileName + ".zip.d")
                    // Prefer the unpacked book served by the local server when it exists
                    if (dir.exists()) {
                        url = "http://localhost:8080/book/${publication.getDownloadDir()}/${fileName}.zip.d/ncc.html"
                    }
                }
                // Reset so the reader.ready event from this new load runs the setup in
                // onReaderIsReady again.
                isPLayerInitialized = false
                // The book URL is percent-encoded into one query parameter. A null booklink
                // becomes an empty value.
                loadUrl("http://localhost:8080/daisy-player.html?bookLink=${URLEncoder.encode(url.orEmpty(), "UTF-8")}&hasMediaOverlay=true")
            }
            progressWrap.gone()
            // The page reaches JsObject.shareData under the name App.
            webview.addJavascriptInterface(JsObject(), "App")

            buttonPlayPause.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_togglePlayback()") {}
            }
            buttonSeekBack.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_rewindPlayback()") {}
            }
            buttonSeekBack.contentDescription = getString(R.string.player_seek_back_description, 15)
            buttonSeekForward.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_forwardPlayback()") {}
            }
            buttonSeekForward.contentDescription = getString(R.string.player_seek_forward_description, 15)
            buttonNext.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_nextChapter()") {}
                // Re-reads the section index and count to enable or disable the previous and next
                // buttons.
                updateSectionProgress()
            }
            buttonPrevious.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_prevChapter()") {}
                updateSectionProgress()
            }
            buttonBookmark.setOnClickListener {
                onSaveBookmark()
            }
            // Only user drags seek, because values set from progress events arrive with fromUser
            // false. Each new value cancels the pending seek, so only the last value is applied.
            progressIndicator.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    seekJob?.cancel()
                    seekJob = lifecycleScope.launch {
                        seekWebViewAfterDelay(this@PlayerDaisyWebUI, value)
                    }
                }
            }

            buttonSpeed.setOnClickListener {
                // One sheet item per PlaybackSpeedType. The first entry is marked recommended, and
                // the entry equal to the stored speed is marked selected.
                val list = PlaybackSpeedType.values().mapIndexed { index, type ->
                    val isSelected = type.value == accessibilitySettingsStorage.speed
                    val isRecommended = index == 0
                    val itemText = getString(R.string.player_playback_speed, type.value)
                    val itemValue = type.value
                    val itemContentDescription = getString(R.string.player_playback_speed_description, type.value)
                    Bottomsheet(isSelected, isRecommended, itemText, itemValue, itemContentDescription)
                }
                playbackSpeedModalBottomSheet
                    .setItems(list)
                    .onTouchCallback(PlaybackSpeedSelected(this@PlayerDaisyWebUI, view))
                    .show(childFragmentManager, "ModalBottomSheet")
            }
            tvSpeed.setTypeface(typefaceResolver)
            tvSpeed.text = getString(R.string.player_playback_speed, accessibilitySettingsStorage.speed)
            tvSpeed.contentDescription = getString(R.string.player_playback_speed_value_description, accessibilitySettingsStorage.speed)

            buttonSnooze.setOnClickListener {
                // Values above zero are shown as intervals and the rest as "off". No item starts
                // selected, and the first is marked recommended.
                val list = SnoozeType.values().mapIndexed { index, type ->
                    val isRecommended: Boolean = index == 0
                    val itemText = if (type.value > 0) getString(R.string.player_snooze_interval_title, type.value) else getString(R.string.player_snooze_interval_off)
                    val itemValue = type.value
                    val itemContentDescription = if (type.value > 0) {
                        getString(R.string.player_snooze_interval_description, type.value)
                    } else {
                        getString(R.string.player_snooze_interval_off_description)
                    }
                    Bottomsheet(false, isRecommended, itemText, itemValue, itemContentDescription)
                }
                snoozeModalBottomSheet
                    .setItems(list)
                    .onTouchCallback(SnoozeSelected(this@PlayerDaisyWebUI))
                    .show(childFragmentManager, "ModalBottomSheet")
            }
            tvSnooze.setTypeface(typefaceResolver)

            // Switches between the page text and the native cover and controls panel. The hidden
            // one is made invisible, not gone, so it keeps its layout space.
            toggleFullText.setOnClickListener {
                if (webview.visibility == View.VISIBLE) {
                    webview.invisible()
                    uiWrap.visible()
                    toggleFullTextLabel.text = getString(R.string.player_fulltext_off)
                    toggleFullText.contentDescription = getString(R.string.player_fulltext_off_desc)
                } else {
                    webview.visible()
                    uiWrap.invisible()
                    toggleFullTextLabel.text = getString(R.string.player_fulltext_on)
                    toggleFullText.contentDescription = getString(R.string.player_fulltext_on_desc)
                }
            }

            // The closing callback hides the toolbar and brings the playback controls back.
            searchToolbar.bind(
                webview,
                activityResultLauncher,
            ) {
                searchToolbar.gone()
                allControlsWrap.visible()
            }
        }

        observe()
    }

    /**
     * The WebView is shown because matches are highlighted in the page itself; the native panel
     * and controls are removed to make room.
     */
    override fun startSearch() {
        viewBinding.apply {
            searchToolbar.visible()
            webview.visible()
            uiWrap.gone()
            allControlsWrap.gone()
            searchToolbar.focus()
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as registerForActivityResult requires. Results are passed
     * to the search toolbar.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            viewBinding.searchToolbar.activityResultLauncherCallback.invoke(activityResult)
        }

    /**
     * Created once per fragment and refilled with items on each tap.
     */
    val playbackSpeedModalBottomSheet = ModalBottomSheet()
    val snoozeModalBottomSheet = ModalBottomSheet()

    /**
     * The icon shows the action a tap will take: play while paused, pause while playing.
     */
    internal fun setAudioPlaying(value: Boolean) {
        isAudioPlaying = value
        if (value.not()) {
            viewBinding.buttonPlayPause.setImageResource(R.drawable.ic_play)
            viewBinding.buttonPlayPause.contentDescription = getString(R.string.player_play_description)
        } else {
            viewBinding.buttonPlayPause.setImageResource(R.drawable.ic_pause)
            viewBinding.buttonPlayPause.contentDescription = getString(R.string.player_pause_description)
        }
    }

    /**
     * Runs on "event:reader.ready" and returns at once if this page load is already set up. The
     * flag is set at the end without waiting for the delayed navigation. Rate, font, theme and the
     * progress job are therefore applied before the position is restored.
     */
    private fun onReaderIsReady() {
        if (isPLayerInitialized) {
            return
        }

        // Give the reader a moment before restoring the reading position
        lifecycleScope.launch {
            delay(1000L)
            // Priority for where to start: a selected table-of-contents entry, then a selected
            // bookmark, then the publication's last played position.
            if (selectedContent != null && selectedContent?.href != null) {
                // JSONObject.quote yields a quoted and escaped JavaScript string literal, so
                // quotes inside an href cannot break the script.
                val href = JSONObject.quote("${selectedContent?.href}")
                viewBinding.webview.evaluateJavascript("app_navigateToContent($href)") {}
                // Cleared so that a later page load falls back to the last played position.
                selectedContent = null
            } else if (selectedBookmark != null) {
                val epubId = JSONObject.quote("${selectedBookmark?.epubId}")
                val epubHref = JSONObject.quote("${selectedBookmark?.epubHref}")
                // The index and the time are passed as single-quoted strings, while the ids are
                // JSON-quoted.
                viewBinding.webview.evaluateJavascript("app_navigateToMedia('${selectedBookmark?.sectorIndex}', $epubId, $epubHref, '${selectedBookmark?.time}')") {}
                selectedBookmark = null
            } else {
                val epubId = JSONObject.quote("${publication.lastPlayedEpubId}")
                val epubHref = JSONObject.quote("${publication.lastPlayedEpubHref}")
                viewBinding.webview.evaluateJavascript("app_navigateToMedia('${publication.lastPlayedIndex}', $epubId, $epubHref, '${publication.lastPlayedTime}')") {}
            }
        }
        // Scales the stored font size by 5/100, for example 100 gives 5 and 130 gives 6.5, which
        // roundToInt turns into 7.
        val newFontSize = (accessibilitySettingsStorage.fontSize * 5 / 100).roundToInt()
        viewBinding.webview.evaluateJavascript("app_setRate(" + accessibilitySettingsStorage.speed + ")") {}
        viewBinding.webview.evaluateJavascript("app_setFontSize($newFontSize)") {}
        if (accessibilitySettingsStorage.isHighContrast) {
            viewBinding.webview.evaluateJavascript("app_setTheme('dark')") {}
        }
        if (accessibilitySettingsStorage.isDyslexicFont) {
            viewBinding.webview.evaluateJavascript("app_setIsDyslexic(true)") {}
        }
        startProgressJob()
        // Content is requested from the page only when the view model holds none for this
        // publication; the raw result goes to storeContent.
        if (!contentViewModel.hasEpubContent(publication)) {
            viewBinding.webview.evaluateJavascript("app_getContent()") {
                storeContent(it)
            }
        }
        isPLayerInitialized = true
    }

    /**
     * Expects a JSON array [currentIndex, count]. For example [0,5] disables previous, enables
     * next and formats the label with 1 and 5. A result that is not an array, such as "null",
     * throws JSONException, which is ignored, so the buttons keep their state.
     */
    private fun updateSectionProgress() {
        viewBinding.webview.evaluateJavascript("app_getSectionProgress()") {
            try {
                val arr = org.json.JSONArray(it)
                val currentSectionIndex = arr.getInt(0)
                val sectionCount = arr.getInt(1)
                viewBinding.buttonPrevious.isEnabled = currentSectionIndex > 0
                viewBinding.buttonNext.isEnabled = currentSectionIndex < sectionCount - 1
                viewBinding.tvSection.text = getString(R.string.player_section_progress, currentSectionIndex + 1, sectionCount)
            } catch (ignored: org.json.JSONException) {
            }
        }
    }

    /**
     * History is written only when both index and time are present. The time is in seconds and
     * rounded, so 12.6 is stored as 13.
     */
    override fun onSaveHistory() {
        updateSectionProgress()
        viewBinding.webview.evaluateJavascript("app_getTimestamps()") {
            try {
                val json = org.json.JSONObject(it)
                if (json.has("index") && json.has("time")) {
                    publicationViewModel.createHistory(
                        publication,
                        json.getInt("index"),
                        json.getDouble("time").roundToInt(),
                    )
                }
            } catch (ignored: org.json.JSONException) {
            }
        }
    }

    /**
     * The loading poll is cancelled and relaunched by startIsLoadingJob itself, so repeated
     * resumes do not stack polls.
     */
    override fun onResume() {
        super.onResume()
        startIsLoadingJob()
        startProgressJob()
    }

    /**
     * Only the focus text job stops on pause. The other jobs are cancelled in onDestroyView or
     * skip their work below STARTED.
     */
    override fun onPause() {
        super.onPause()
        focusZoneJob?.cancel()
    }

    /**
     * Stopping here rather than in onDestroyView matches the start in onCreate and keeps the
     * server alive across view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        server?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressJob?.cancel()
        isLoadingJob?.cancel()
        seekJob?.cancel()
        focusZoneJob?.cancel()
        // Done while the WebView still exists. The null callback discards the result of stopping
        // the page player.
        viewBinding.webview.removeJavascriptInterface("App")
        viewBinding.webview.evaluateJavascript("gPlayer.abort()", null)
    }

    /**
     * Polls every 500 ms after a first 500 ms wait. Until the page defines app_isLoading the
     * result is "null", not "false", so the overlay stays shown. The loop ends only when the job
     * is cancelled.
     */
    private fun startIsLoadingJob() {
        isLoadingJob?.cancel()
        // Polls the page's loading state to show or hide the progress overlay
        isLoadingJob = lifecycleScope.launch {
            delay(500)
            while (true) {
                viewBinding.webview.evaluateJavascript("if (typeof app_isLoading !== 'undefined') { app_isLoading() }") {
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        return@evaluateJavascript
                    }
                    if (it == "false" && viewBinding.progressWrap.isVisible) {
                        viewBinding.progressWrap.gone()
                    } else if (it != "false" && viewBinding.progressWrap.isGone) {
                        viewBinding.progressWrap.visible()
                    }
                }
                delay(500)
            }
        }
    }

    /**
     * Like onSaveHistory, but it also needs "text" and stores the time in milliseconds: 12.6
     * seconds becomes 12600. Malformed JSON is printed, not rethrown.
     */
    private fun onSaveBookmark() {
        viewBinding.webview.evaluateJavascript("app_getTimestamps()") {
            try {
                val json = org.json.JSONObject(it)
                if (json.has("index") && json.has("time") && json.has("text")) {
                    bookmarkViewModel.addBookmark(
                        publication.requireId(),
                        Bookmark(
                            json.getInt("index"),
                            json.getString("text"),
                            (json.getDouble("time") * 1000).roundToInt(),
                        ),
                    )
                }
            } catch (e: org.json.JSONException) {
                e.printStackTrace()
            }
        }
    }

    // Local server that serves the player page and the unpacked book to the WebView
    private fun initServer() {
        // Any earlier server is stopped first so port 8080 is free. start(wait = false) returns at
        // once instead of blocking the main thread. PartialContent answers HTTP Range requests,
        // which media elements use to fetch and seek in audio. The routes come from
        // configureRouting.
        server?.stop()
        server =
            embeddedServer(Netty, port = 8080, host = "localhost") {
                install(PartialContent)
                routing {
                    configureRouting(this@PlayerDaisyWebUI)
                }
            }.start(wait = false)
    }

    inner class JsObject {
        @JavascriptInterface
        fun shareData(data: String) {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            requireActivity().runOnUiThread {
                when {
                    data == "event:reader.ready" -> onReaderIsReady()
                    data == "event:player.ready" -> onPlayerIsReady()
                    data.startsWith("event:timer") -> data.split(":").size
                    data.startsWith("event:focusZone") -> {
                        focusZoneJob?.cancel()
                        focusZoneJob =
                            lifecycleScope.launch {
                                showFocusTextAfterDelay(data, this@PlayerDaisyWebUI)
                            }
                    }

                    // Expected format "event:progress:<current>:<total>". For example
                    // "event:progress:12.4:300" sets the slider to 12 within 0..300 and the labels
                    // to 12 and 300 seconds. Events with another part count or a zero total are
                    // ignored.
                    data.startsWith("event:progress") -> {
                        val eventData = data.split(":")
                        if (eventData.size == 4) {
                            val currentTime = eventData[2].toFloat()
                            val totalDuration = eventData[3].toFloat()
                            if (totalDuration > 0) {
                                // While a user seek is still pending, progress updates are dropped
                                // so the slider does not jump back under the finger.
                                if (seekJob?.isActive == true) {
                                    return@runOnUiThread
                                }
                                with(viewBinding.progressIndicator) {
                                    value = round(currentTime).coerceIn(0f, totalDuration)
                                    valueFrom = 0f
                                    valueTo = totalDuration
                                }
                                viewBinding.tvTimeStart.text = DurationFormatter.getFormatted(currentTime.roundToInt())
                                viewBinding.tvTimeStart.contentDescription =
                                    getString(R.string.player_playback_progress_description) +
                                    DurationFormatter.getFormattedDescription(currentTime.roundToInt(), requireContext())
                                viewBinding.tvTimeEnd.text = DurationFormatter.getFormatted(totalDuration.roundToInt())
                                viewBinding.tvTimeEnd.contentDescription =
                                    getString(R.string.player_playback_duration_description) +
                                    DurationFormatter.getFormattedDescription(totalDuration.roundToInt(), requireContext())
                            }
                        }
                    }

                    // Play and pause events are handled through the same job, so when they
                    // alternate quickly only the latest one takes effect.
                    data == "event:pause" -> {
                        playPauseJob?.cancel()
                        playPauseJob =
                            lifecycleScope.launch {
                                stopAudioAfterDelay(this@PlayerDaisyWebUI)
                            }
                    }

                    data == "event:play" -> {
                        playPauseJob?.cancel()
                        playPauseJob =
                            lifecycleScope.launch {
                                startAudioAfterDelay(this@PlayerDaisyWebUI)
                            }
                    }

                    // Expected format "search:result:count:<n>", which splits into four parts.
                    data.startsWith("search:result:count") -> {
                        val searchResultResult = data.split(":")
                        if (searchResultResult.size == 4) {
                            viewBinding.searchToolbar.setResultsCount(searchResultResult[3].toInt())
                        }
                    }
                }
            }
        }
    }

    /**
     * Give the base class the WebView and the snooze label it works with.
     */
    override fun webView() = viewBinding.webview

    override fun snoozeTextView() = viewBinding.tvSnooze

    /**
     * When the snooze timer ends, the page is paused and the button is switched back to its play
     * state.
     */
    override fun onSnoozeFinished() {
        super.onSnoozeFinished()
        evalJs("app_pause()")
        setAudioPlaying(false)
    }

    private fun onPlayerIsReady() {
    }

    private fun startPlayerReadyJob() {
    }

    private fun observe() {
    }
}
