/*
 * Base fragment for web-based players that saves history every three seconds through onSaveHistory
 * and runs a snooze countdown shown in a TextView the subclass supplies. Once isPLayerInitialized
 * is set, content and bookmark navigation go into the page through evaluateJavascript; before that
 * they go to the parent class. storeContent turns a JSON list of table-of-contents entries into a
 * flat list for the shared ContentViewModel. Both loops run in lifecycleScope and are cancelled in
 * onDestroyView. Only localhost and the configured web host load inside the WebView.
 */
package lt.quararo.player.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.squareup.moshi.Types
import java.net.URI
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.R
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.player.Content
import lt.brisarex.view.model.HistoryState
import lt.brisarex.view.model.PublicationViewModel
import lt.quararo.player.view.model.ContentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses that use snooze must override snoozeTextView, and they set isPLayerInitialized once
 * the page accepts navigation calls.
 */
abstract class BaseWebPlayer(contentLayoutId: Int) : BasePlayerUI(contentLayoutId), WebPlayerInterface {

    /**
     * While false, setContent and setBookmark defer to the parent class instead of calling page
     * scripts.
     */
    protected var isPLayerInitialized: Boolean = false
    protected var progressJob: Job? = null
    protected var snoozeJob: Job? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share the flattened content
     * list, while publicationViewModel belongs to this fragment alone.
     */
    protected val contentViewModel: ContentViewModel by activityViewModel()
    protected val publicationViewModel: PublicationViewModel by viewModel()
    protected val config: ConfigInterface by inject()
    /**
     * Reset by each setSnooze call, and the countdown is measured from it, so uneven loop delays
     * do not add up.
     */
    protected var snoozeStart: Long = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and startProgressJob cancels any earlier job first, so only one
        // save loop runs.
        startProgressJob()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressJob?.cancel()
        snoozeJob?.cancel()
    }

    protected fun storeContent(contentRawData: String) {
        val moshi = PlayerEpubWebUI.moshi
        val adapter = moshi.adapter<List<PlayerEpubWebUI.EpubContent>>(Types.newParameterizedType(List::class.java, PlayerEpubWebUI.EpubContent::class.java))
        try {
            val epubContent = adapter.fromJson(contentRawData)
            val flatTree = arrayListOf<Content>()
            // The start index is the flattened length so far plus the top-level position, e.g. if
            // the first entry adds 3 items, the second entry gets 3 + 1 = 4.
            epubContent?.forEachIndexed { index, epub ->
                epub.addToFlatTree(flatTree, flatTree.size + index, 0)
            }
            contentViewModel.setEpubContent(publication, flatTree)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setContent(content: Content) {
        if (isPLayerInitialized) {
            val epubContent = PlayerEpubWebUI.EpubContent(content.title, content.href)
            // Moshi quotes and escapes the title and href, so the object can be passed to the
            // script as a literal argument.
            val contentJson = PlayerEpubWebUI.moshi.adapter(PlayerEpubWebUI.EpubContent::class.java).toJson(epubContent)
            webView().evaluateJavascript("app_navigateToContent($contentJson)") { }
        } else {
            super.setContent(content)
        }
    }

    override fun setBookmark(bookmark: Bookmark) {
        if (isPLayerInitialized) {
            // All four values reach the script as single-quoted strings, including sectorIndex and
            // time.
            val bookmarkString = "app_navigateToMedia('${bookmark.sectorIndex}', '${bookmark.epubId}', '${bookmark.epubHref}', '${bookmark.time}')"
            webView().evaluateJavascript(bookmarkString) { }
        } else {
            super.setBookmark(bookmark)
        }
    }

    protected open fun startProgressJob() {
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            // The first save comes after three seconds and then repeats every three seconds,
            // skipping any tick while historyState is Loading.
            delay(3000)
            while (true) {
                if (publicationViewModel.historyState.value !is HistoryState.Loading) {
                    onSaveHistory()
                }
                delay(3000)
            }
        }
    }

    open protected fun onSaveHistory() {
    }

    open fun setSnooze(durationInSeconds: Int = 0) {
        snoozeJob?.cancel()
        // A duration below one second turns snooze off, clears the label and announces the off
        // description.
        if (durationInSeconds < 1) {
            onSnoozeProgress(0)
            view?.announceForAccessibility(getString(R.string.player_snooze_value_off_description))
            return
        }

       // Minutes come from integer division, so 90 seconds is announced as 1.
       view?.announceForAccessibility(getString(R.string.player_snooze_value_on_description, durationInSeconds / 60))

        snoozeStart = System.currentTimeMillis()
        snoozeJob = lifecycleScope.launch {
            delay(1000)
            while (true) {
                // E.g. duration 300 with 125 s elapsed gives timePassed 125 and
                // onSnoozeProgress(175).
                val timePassed = ((System.currentTimeMillis() - snoozeStart) / 1000).toInt()
                if (timePassed >= durationInSeconds) {
                    // Cancellation takes effect at the next delay, so onSnoozeFinished runs once,
                    // and the progress call after it gets zero or less, which onSnoozeProgress
                    // clamps to zero.
                    snoozeJob?.cancel()
                    onSnoozeFinished()
                }
                onSnoozeProgress(durationInSeconds - timePassed)
                delay(1000)
            }
        }
        // Shows the full duration at once, before the first one-second tick.
        onSnoozeProgress(durationInSeconds)
    }

    protected fun cancelSnooze() {
        snoozeJob?.cancel()
    }

    open protected fun onSnoozeFinished() {
        onSnoozeProgress(0)
    }

    open protected fun onSnoozeProgress(timeLeft: Int) {
        val timeLeft = max(timeLeft, 0)
        val snoozeTextView = snoozeTextView()
        snoozeTextView.text = if (timeLeft > 0) {
            // Above 60 seconds the label shows minutes rounded up, e.g. 61 s shows 2; at 60
            // seconds and below it shows seconds.
            if (timeLeft > 60) {
                val timeLeftMins = ceil(timeLeft / 60f).toInt()
                getString(R.string.player_snooze_interval_title, timeLeftMins)
            } else {
                getString(R.string.player_snooze_interval_sec_title, timeLeft)
            }
        } else {
            getString(R.string.player_snooze_title)
        }
        snoozeTextView.contentDescription = if (timeLeft > 0) {
            val timeLeftMins = ceil(timeLeft / 60f)
            getString(R.string.player_snooze_value_interval_description, timeLeftMins)
        } else {
            getString(R.string.player_snooze_value_off_description)
        }
    }

    open protected fun snoozeTextView(): TextView {
       // This default throws, so any snooze call on a subclass that does not override it fails
       // here.
       throw Exception("snoozeTextView is not implemented")
    }

    protected open fun webViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                println("onPageStarted:$url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                println("onPageFinished:$url")
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                Log.d("WEBVIEW", "Loading: ${request?.url}")
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Only local and web-config hosts stay in the WebView; mail links and other hosts open externally
                if (request?.url?.scheme != "mailto") {
                    // Regex.matches must match the whole host, so a subdomain of the configured
                    // host does not count; the host is read from config.urlWeb on each request.
                    val regex = Regex("localhost|${URI(config.urlWeb).host}")
                    if (regex.matches(request?.url?.host ?: "")) {
                        // Returning the default lets the WebView load the URL itself.
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
                // Mail links and other hosts open in an external ACTION_VIEW activity, and
                // returning true keeps the WebView from loading them.
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                return true
            }

        }
    }

    open protected fun evalJs(js: String, callBack: ((String) -> Unit)? = null) {
        // The callback receives the script result as the string the WebView returns, and it is
        // skipped when null.
        webView().evaluateJavascript(js) { callBack?.invoke(it) }
    }
}
