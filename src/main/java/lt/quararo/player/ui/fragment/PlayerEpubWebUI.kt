/*
 * Shows and plays an EPUB book in a WebView whose page and book files come from an embedded Netty
 * server that this fragment starts in onCreate and stops in onDestroy. Native buttons and bottom
 * sheets drive the page by calling its app_* JavaScript functions through evaluateJavascript. The
 * page reports back through JsObject, registered as "App": the ready event restores position and
 * settings once per page load, progress events drive the slider and time labels, and play and
 * pause events swap the button icon. A loading poll and the progress job run while the view
 * exists; onDestroyView cancels them together with the seek and focus jobs.
 */
package lt.quararo.player.ui.fragment

import android.net.Uri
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
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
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
import lt.brisarex.data.model.player.Content
import lt.brisarex.data.model.player.PlaybackSpeedType
import lt.brisarex.data.model.player.SnoozeType
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.visible
import lt.brisarex.formatter.DurationFormatter
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.enums.FormatTypeIcon
import lt.brisarex.ui.modal.ModalBottomSheet
import lt.quararo.player.view.model.BookmarkViewModel
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.nio.file.Paths
import kotlin.io.path.exists
import kotlin.io.path.name
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * EPUB reader and player (formats EPUB_TEXT and EPUB_TEXT_WITH_SOUND): the page epub-player.html,
 * served with the book by a local server, in a WebView driven by the native controls, as the DAISY
 * web player does. Progress is the location in the book, or the time in the section for a book
 * with sound.
 */
class PlayerEpubWebUI : BaseWebPlayer(lt.quararo.player.R.layout.fragment_epub_web_ui) {
    companion object {
        const val TAG = "PlayerEpubWebUI"

        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()

        /**
         * The total of the last progress the page reported: for a book without sound, the number of
         * its locations, which bookmarks (by location) are shown as a share of.
         */
        var lastProgressDuration: Float = 0f
    }

    /**
     * An entry of the book's contents as the page gives it (app_getContent), with its sub-entries.
     */
    class EpubContent(
        val title: String,
        val href: String?,
        val subitems: List<EpubContent>? = null,
    ) {
        /**
         * Adds this entry at depth, and its sub-entries below it one level deeper.
         */
        fun addToFlatTree(list: ArrayList<Content>, index: Int, depth: Int) {
            // Children get list.size as their index, so indices follow depth-first order: starting
            // from an empty list with index 0, the root gets 0/depth 0, its first child 1/depth 1,
            // that child's child 2/depth 2, and the root's second child 3/depth 1.
            list.add(Content(index = index, title = title, depth = depth, href = href))
            subitems?.forEach { it.addToFlatTree(list, list.size, depth + 1) }
        }
    }

    /**
     * Left public so EpubPlaybackSpeedSelected can update the speed label and call the page.
     */
    val viewBinding by viewBinding(EpubWebUiBinder)

    /**
     * Left public so EpubPlaybackSpeedSelected can store the chosen speed.
     */
    val accessibilitySettingsStorage by inject<AccessibilitySettingsStorage>()
    private val bookmarkViewModel by activityViewModel<BookmarkViewModel>()
    private val typefaceResolver by inject<TypefaceResolver>()

    /**
     * Set after a seek from the slider, so that the next load leaves the focus on the controls.
     */
    var skipFocusWebOnLoaded: Boolean = false

    /**
     * Each handle is kept so that starting the job again can cancel the previous run first.
     */
    private var isLoadingJob: Job? = null
    private var seekJob: Job? = null
    private var playPauseJob: Job? = null
    private var focusJob: Job? = null
    /**
     * Created in onCreate and stopped in onDestroy, so the server outlives re-creation of the
     * view.
     */
    private var server: NettyApplicationEngine? = null

    /**
     * Kept as fields so the selection callbacks can close these sheets with dismissNow.
     */
    val playbackSpeedModalBottomSheet = ModalBottomSheet()
    val snoozeModalBottomSheet = ModalBottomSheet()

    /**
     * The Activity Result API requires registration before the fragment is started, so this
     * happens at construction; the search toolbar turns the speech result into its query.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            viewBinding.searchToolbar.activityResultLauncherCallback.invoke(activityResult)
        }

    /**
     * Decides whether progress numbers are shown as formatted durations or as plain location
     * counts.
     */
    private fun hasSound() = publication.format?.id == FormatTypeIcon.EPUB_TEXT_WITH_SOUND

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started before any view exists, because the page that the view loads is served from it.
        initServer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            tvSection.setTypeface(typefaceResolver)
            tvTimeStart.setTypeface(typefaceResolver)
            tvTimeEnd.setTypeface(typefaceResolver)

            webview.apply {
                webViewClient = webViewClient()
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    // Lets the page start audio from evaluateJavascript calls, which are not user
                    // gestures inside the page.
                    mediaPlaybackRequiresUserGesture = false
                }
                setPadding(0, 0, 0, 0)
                // Reset on each load, so the page's next ready event runs the setup in
                // onReaderIsReady again.
                isPLayerInitialized = false
                loadUrl("http://localhost:8080/epub-player.html?bookLink=" + Uri.encode(bookLink()))
            }
            // Hidden at first; the loading poll shows it when the page reports that it is loading.
            progressWrap.gone()
            // The page sends its events as strings to App.shareData, which JsObject handles.
            webview.addJavascriptInterface(JsObject(), "App")

            buttonPlayPause.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_togglePlayback()") {}
            }
            buttonSeekBack.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_rewindPlayback()") {}
            }
            // The 15 only fills the description text; how far the page seeks is decided by
            // app_rewindPlayback.
            buttonSeekBack.contentDescription = getString(R.string.player_seek_back_description, 15)
            buttonSeekForward.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_forwardPlayback()") {}
            }
            buttonSeekForward.contentDescription = getString(R.string.player_seek_forward_description, 15)
            buttonNext.setOnClickListener {
                viewBinding.webview.evaluateJavascript("app_nextChapter()") {}
                // Refreshes the section label and the enabled state of the previous and next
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
            // Only user drags start a seek, since the progress handler sets the value in code with
            // fromUser false. Each new value cancels the pending seekJob, and while that job is
            // active the progress handler leaves the slider alone.
            progressIndicator.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    seekJob?.cancel()
                    seekJob = lifecycleScope.launch {
                        seekAfterDelay(this@PlayerEpubWebUI, value)
                    }
                }
            }

            buttonSpeed.setOnClickListener {
                // The stored speed marks its entry as selected, and the first entry is marked
                // recommended. type.value becomes the item value, which EpubPlaybackSpeedSelected
                // casts to Float.
                val list = PlaybackSpeedType.values().mapIndexed { index, type ->
                    val isSelected = type.value == accessibilitySettingsStorage.speed
                    val isRecommended = index == 0
                    val itemText = getString(R.string.player_playback_speed, type.value)
                    val itemContentDescription = getString(R.string.player_playback_speed_description, type.value)
                    Bottomsheet(isSelected, isRecommended, itemText, type.value, itemContentDescription)
                }
                playbackSpeedModalBottomSheet
                    .setItems(list)
                    .onTouchCallback(EpubPlaybackSpeedSelected(this@PlayerEpubWebUI, view))
                    .show(childFragmentManager, "ModalBottomSheet")
            }
            tvSpeed.setTypeface(typefaceResolver)
            tvSpeed.text = getString(R.string.player_playback_speed, accessibilitySettingsStorage.speed)
            tvSpeed.contentDescription = getString(R.string.player_playback_speed_value_description, accessibilitySettingsStorage.speed)

            buttonSnooze.setOnClickListener {
                // Nothing is preselected here. A value of 0 or below shows the "off" texts. Values
                // are minutes, which EpubSnoozeSelected turns into seconds.
                val list = SnoozeType.values().mapIndexed { index, type ->
                    val itemText = if (type.value > 0) getString(R.string.player_snooze_interval_title, type.value) else getString(R.string.player_snooze_interval_off)
                    val itemContentDescription = if (type.value > 0) {
                        getString(R.string.player_snooze_interval_description, type.value)
                    } else {
                        getString(R.string.player_snooze_interval_off_description)
                    }
                    Bottomsheet(false, index == 0, itemText, type.value, itemContentDescription)
                }
                snoozeModalBottomSheet
                    .setItems(list)
                    .onTouchCallback(EpubSnoozeSelected(this@PlayerEpubWebUI))
                    .show(childFragmentManager, "ModalBottomSheet")
            }
            tvSnooze.setTypeface(typefaceResolver)

            searchToolbar.bind(webview, activityResultLauncher, AllControlsVisible(this))
        }
    }

    /**
     * The book's address for the page: the unpacked copy of its booklink when it was downloaded,
     * else the booklink; without one, the first file, downloaded or from the server with the token.
     */
    private fun bookLink(): String? {
        publication.booklink?.let {
            // The folder name is the last element of the booklink's parent path: for a/b/c it is
            // b.
            val fileName = Paths.get(it).parent.name
            val dir = Paths.get(publication.getAbsoluteDownloadDir(requireContext()) + "/" + fileName + ".zip.d")
            // When a copy unpacked as <name>.zip.d exists in the download folder, the local
            // server's book route serves it; otherwise the booklink is used as it is.
            return if (dir.exists()) "http://localhost:8080/book/${publication.getDownloadDir()}/$fileName.zip.d/" else it
        }
        // Only the first file is considered, and a publication without files gives null.
        val file = publication.files?.firstOrNull() ?: return null
        if (file.getLocalFile(requireContext(), publication) != null) {
            // Files unpacked after download get a trailing slash, so the page addresses them as a
            // folder.
            return "http://localhost:8080/book/${file.getDownloadedLocation(publication)}" + if (file.extractAfterDownload) "/" else ""
        }
        return file.getUri(requireContext(), publication)
            ?.buildUpon()
            ?.appendQueryParameter("token", credentialsStorage.getCredentials()?.token)
            ?.toString()
    }

    /**
     * Hides the playback controls and puts the focus and the keyboard in the search field; closing
     * the toolbar hands control to AllControlsVisible.
     */
    override fun startSearch() {
        viewBinding.apply {
            searchToolbar.visible()
            webview.visible()
            allControlsWrap.gone()
            searchToolbar.focus()
        }
    }

    /**
     * Widened to public so EpubSnoozeSelected can call it.
     */
    public override fun setSnooze(durationInSeconds: Int) {
        super.setSnooze(durationInSeconds)
    }

    private fun setAudioPlaying(value: Boolean) {
        if (value.not()) {
            viewBinding.buttonPlayPause.setImageResource(R.drawable.ic_play)
            // The description names the action the button will take, so a screen reader reads
            // "play" while paused.
            viewBinding.buttonPlayPause.contentDescription = getString(R.string.player_play_description)
        } else {
            viewBinding.buttonPlayPause.setImageResource(R.drawable.ic_pause)
            viewBinding.buttonPlayPause.contentDescription = getString(R.string.player_pause_description)
        }
    }

    private fun onReaderIsReady() {
        // The ready event can come more than once, and only the first one after each load runs the
        // setup.
        if (isPLayerInitialized) {
            return
        }

        // Give the reader a moment before restoring the reading position
        lifecycleScope.launch {
            delay(1000L)
            // Priority: a chosen contents entry, then a chosen bookmark, then the last played
            // position. A selection is cleared once used, so it is not applied again on a later
            // load.
            if (selectedContent != null && selectedContent?.href != null) {
                // JSONObject.quote gives a double-quoted, escaped JSON string, which JavaScript
                // also reads as a string literal.
                val href = JSONObject.quote("${selectedContent?.href}")
                viewBinding.webview.evaluateJavascript("app_navigateToContent($href)") {}
                selectedContent = null
            } else if (selectedBookmark != null) {
                val epubId = JSONObject.quote("${selectedBookmark?.epubId}")
                val epubHref = JSONObject.quote("${selectedBookmark?.epubHref}")
                viewBinding.webview.evaluateJavascript("app_navigateToMedia('${selectedBookmark?.sectorIndex}', $epubId, $epubHref, '${selectedBookmark?.time}')") {}
                selectedBookmark = null
            } else {
                val epubId = JSONObject.quote("${publication.lastPlayedEpubId}")
                val epubHref = JSONObject.quote("${publication.lastPlayedEpubHref}")
                viewBinding.webview.evaluateJavascript("app_navigateToMedia('${publication.lastPlayedIndex}', $epubId, $epubHref, '${publication.lastPlayedTime}')") {}
            }
        }
        // Scales the stored font size by 5/100 and rounds: 100 gives 5, and 150 gives 7.5, which
        // rounds up to 8.
        val newFontSize = (accessibilitySettingsStorage.fontSize * 5 / 100).roundToInt()
        viewBinding.webview.evaluateJavascript("app_setRate(" + accessibilitySettingsStorage.speed + ")") {}
        viewBinding.webview.evaluateJavascript("app_setFontSize($newFontSize)") {}
        // The theme and the dyslexic font are only sent when they are switched on.
        if (accessibilitySettingsStorage.isHighContrast) {
            viewBinding.webview.evaluateJavascript("app_setTheme('dark')") {}
        }
        if (accessibilitySettingsStorage.isDyslexicFont) {
            viewBinding.webview.evaluateJavascript("app_setIsDyslexic(true)") {}
        }
        startProgressJob()
        // Asks for the contents only when none are stored for this publication yet.
        if (!contentViewModel.hasEpubContent(publication)) {
            viewBinding.webview.evaluateJavascript("app_getContent()") {
                storeContent(it)
            }
        }
        // Set before the delayed navigation runs, because that coroutine only resumes after a
        // second.
        isPLayerInitialized = true
    }

    /**
     * The page answers with [current index from 0, section count]. For [0,5] previous is disabled
     * and the label gets 1 and 5; for [4,5] next is disabled. An answer that is not an array
     * throws JSONException, which is ignored and leaves the controls as they were.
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

    override fun onSaveHistory() {
        updateSectionProgress()
        viewBinding.webview.evaluateJavascript("app_getTimestamps()") {
            try {
                val json = JSONObject(it)
                if (json.has("index") && json.has("time")) {
                    // Time is rounded to a whole number, so 12.6 becomes 13. When epubId or
                    // epubHref is missing, optString gives an empty string.
                    publicationViewModel.createHistory(
                        publication,
                        json.getInt("index"),
                        json.getDouble("time").roundToInt(),
                        json.optString("epubId"),
                        json.optString("epubHref"),
                    )
                }
            } catch (ignored: org.json.JSONException) {
            }
        }
    }

    private fun onSaveBookmark() {
        viewBinding.webview.evaluateJavascript("app_getTimestamps()") {
            try {
                val json = JSONObject(it)
                // A bookmark also needs the text field; without any one of the three fields
                // nothing is saved.
                if (json.has("index") && json.has("time") && json.has("text")) {
                    bookmarkViewModel.addBookmark(
                        publication.requireId(),
                        Bookmark(
                            json.getInt("index"),
                            json.getString("text"),
                            (json.getDouble("time") * 1000).roundToInt(),
                            json.optString("epubId"),
                            json.optString("epubHref"),
                        ),
                    )
                }
            } catch (e: org.json.JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both polls restart on every resume; startIsLoadingJob cancels its previous run first.
        startIsLoadingJob()
        startProgressJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped here and not in onDestroyView, matching the start in onCreate.
        server?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressJob?.cancel()
        isLoadingJob?.cancel()
        seekJob?.cancel()
        focusJob?.cancel()
        // Removing the bridge keeps later page events from reaching a view that is being
        // destroyed.
        viewBinding.webview.removeJavascriptInterface("App")
        viewBinding.webview.evaluateJavascript("gPlayer.abort()", null)
    }

    /**
     * Polls the page's loading state to show or hide the progress overlay. The focus goes to the
     * overlay while loading, then to the page, unless a seek from the slider asked to keep it.
     */
    private fun startIsLoadingJob() {
        isLoadingJob?.cancel()
        isLoadingJob = lifecycleScope.launch {
            delay(500)
            while (true) {
                // Until the page defines app_isLoading the script has no value, and the callback
                // gets "null". That is not "false", so the overlay stays shown while the page's
                // script is not ready.
                viewBinding.webview.evaluateJavascript("if (typeof app_isLoading !== 'undefined') { app_isLoading() }") {
                    // Answers that arrive after the fragment has stopped are dropped, so views are
                    // not touched.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        return@evaluateJavascript
                    }
                    // Only changes of state act, so the focus is not moved again on every 500 ms
                    // tick.
                    if (it == "false" && viewBinding.progressWrap.isVisible) {
                        viewBinding.progressWrap.gone()
                        focusJob?.cancel()
                        // The flag is used up by one load, so later loads move the focus to the
                        // page again.
                        if (skipFocusWebOnLoaded) {
                            skipFocusWebOnLoaded = false
                        } else {
                            focusJob = lifecycleScope.launch { focusWebviewAfterDelay() }
                        }
                    } else if (it != "false" && viewBinding.progressWrap.isGone) {
                        viewBinding.progressWrap.visible()
                        focusJob?.cancel()
                        focusJob = lifecycleScope.launch { focusProgressWrapAfterDelay() }
                    }
                }
                // Polls every 500 ms; the loop ends only when the job is cancelled during a delay.
                delay(500)
            }
        }
    }

    // Local server that serves the player page and the downloaded book to the WebView
    private fun initServer() {
        // Stops any earlier server first, because the port is fixed and a second one could not
        // bind it.
        server?.stop()
        server =
            embeddedServer(Netty, port = 8080, host = "localhost") {
                // Answers Range requests with partial content, which media elements use to load
                // and seek in audio.
                install(PartialContent)
                routing {
                    InitServerRoutes(this@PlayerEpubWebUI).invoke(this)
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

                    // Format: event:progress:<current>:<total>. For event:progress:12.4:300 the
                    // slider gets 12 within 0..300, and lastProgressDuration becomes 300.
                    data.startsWith("event:progress") -> {
                        val eventData = data.split(":")
                        if (eventData.size == 4) {
                            val current = eventData[2].toFloat()
                            val total = eventData[3].toFloat()
                            // A total of 0 or less is ignored, which leaves the slider and
                            // lastProgressDuration as they were.
                            if (total > 0) {
                                lastProgressDuration = total
                                // While a seek is pending the slider keeps the user's value, but
                                // lastProgressDuration is still updated.
                                if (seekJob?.isActive == true) {
                                    return@runOnUiThread
                                }
                                with(viewBinding.progressIndicator) {
                                    value = round(current)
                                    valueFrom = 0f
                                    valueTo = total
                                }
                                if (hasSound()) {
                                    viewBinding.tvTimeStart.text = DurationFormatter.getFormatted(current.roundToInt())
                                    viewBinding.tvTimeStart.contentDescription =
                                        getString(R.string.player_playback_progress_description) +
                                        DurationFormatter.getFormattedDescription(current.roundToInt(), requireContext())
                                    viewBinding.tvTimeEnd.text = DurationFormatter.getFormatted(total.roundToInt())
                                    viewBinding.tvTimeEnd.contentDescription =
                                        getString(R.string.player_playback_duration_description) +
                                        DurationFormatter.getFormattedDescription(total.roundToInt(), requireContext())
                                } else {
                                    viewBinding.tvTimeStart.text = current.roundToInt().toString()
                                    viewBinding.tvTimeEnd.text = total.roundToInt().toString()
                                }
                            }
                        }
                    }

                    // The icon update goes through playPauseJob, so a newer event cancels an older
                    // one that has not yet run.
                    data == "event:pause" -> {
                        playPauseJob?.cancel()
                        playPauseJob = lifecycleScope.launch { setAudioPlaying(false) }
                    }

                    data == "event:play" -> {
                        playPauseJob?.cancel()
                        playPauseJob = lifecycleScope.launch { setAudioPlaying(true) }
                    }

                    // Format: search:result:count:<n>, so search:result:count:7 splits into four
                    // parts with 7 last.
                    data.startsWith("search:result:count") -> {
                        val searchResult = data.split(":")
                        if (searchResult.size == 4) {
                            viewBinding.searchToolbar.setResultsCount(searchResult[3].toInt())
                        }
                    }
                }
            }
        }
    }

    override fun webView() = viewBinding.webview

    override fun snoozeTextView() = viewBinding.tvSnooze

    /**
     * The icon is set directly when the snooze timer ends, without waiting for the page's pause
     * event.
     */
    override fun onSnoozeFinished() {
        super.onSnoozeFinished()
        evalJs("app_pause()")
        setAudioPlaying(false)
    }
}
