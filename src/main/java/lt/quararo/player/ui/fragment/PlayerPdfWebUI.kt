package lt.quararo.player.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.http.content.staticFiles
import io.ktor.server.http.content.staticResources
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.plugins.partialcontent.PartialContent
import io.ktor.server.routing.routing
import java.io.File
import java.security.SecureRandom
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.player.Content
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.extension.visible
import lt.brisarex.typeface.TypefaceResolver
import lt.quararo.player.R
import lt.quararo.player.databinding.FragmentPdfWebUiBinding
import lt.quararo.player.view.model.BookmarkViewModel
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PlayerPdfWebUI : BaseWebPlayer(R.layout.fragment_pdf_web_ui) {

    private val viewBinding by viewBinding(FragmentPdfWebUiBinding::bind)
    private val typefaceResolver: TypefaceResolver by inject()

    private val bookmarkViewModel by activityViewModel<BookmarkViewModel>()

    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        viewBinding.searchToolbar.activityResultLauncherCallback(activityResult)
    }

    private var server: NettyApplicationEngine? = null

    /**
     * Takes 16 bytes from SecureRandom and writes each as two lowercase hex digits, so the result
     * is "/static/" plus 32 hex characters, new for each fragment instance. The same value
     * registers the route in initServer and builds the file URL in onViewCreated, so both must
     * read this one field.
     */
    private val staticRoute: String = "/static/" + ByteArray(16)
        .also { SecureRandom().nextBytes(it) }
        .joinToString("") { "%02x".format(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the field initializers, so staticRoute is already set when the route is
        // registered.
        initServer()
    }

    override fun webView(): WebView {
        return viewBinding.webview
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tvProgressValue.setTypeface(typefaceResolver)

        viewBinding.buttonNext.setOnClickListener {
            evalJs("PDFViewerApplication.pdfViewer.nextPage()")
        }
        viewBinding.buttonPrevious.setOnClickListener {
            evalJs("PDFViewerApplication.pdfViewer.previousPage()")
        }

        viewBinding.buttonBookmark.setOnClickListener {
            onSaveBookmark()
        }

        viewBinding.bookmark.setTypeface(typefaceResolver)

        // Anonymous users get no bookmark controls, because bookmarks are keyed to the publication
        // id through the shared BookmarkViewModel.
        if (credentialsStorage.getIsAnon()) {
            viewBinding.bookmarkWrap.gone()
        } else {
            viewBinding.bookmarkWrap.visible()
        }

        viewBinding.webview.apply {

            // The page calls back under the name "App", and onDestroyView removes that same name.
            addJavascriptInterface(JsObject(), "App")

            webViewClient = webViewClient()

            settings.apply {
                javaScriptEnabled = true

                domStorageEnabled = true
                databaseEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT

                mediaPlaybackRequiresUserGesture = false
                allowFileAccess = true
                allowContentAccess = true
            }

            setPadding(0, 0, 0, 0)

            // Only the first publication file is opened. A local copy is preferred, and the stream
            // URI is resolved only when there is no local file.
            val pdfFile = publication.files?.firstOrNull()
            val localPdfFile = pdfFile?.getLocalFile(requireContext(), publication)
            val streamPdfFile = if (localPdfFile == null) pdfFile?.getUri(requireContext(), publication) else null

            val prefix = "http://localhost:8080/web/viewer.html"
            val url = if (localPdfFile != null) {
                "$prefix?file=http://localhost:8080$staticRoute${localPdfFile.path.replace(requireContext().filesDir.absolutePath, "")}"
            } else if (streamPdfFile != null) {
                "$prefix?file=$streamPdfFile%26token=${credentialsStorage.getCredentials()?.token}"
            } else {
                prefix
            }

            loadUrl(url)
        }

        // Only user drags act here. Each change cancels the pending job and restarts a 500 ms
        // wait, so only the value where the user stops is sent. For example, 12.7 floors to 12.0
        // and rounds to page 12.
        viewBinding.progressIndicator.addOnChangeListener { slider, _, fromUser ->
            if (fromUser) {
                seekJob?.cancel()
                seekJob = lifecycleScope.launch {
                    delay(500)
                    val newValue = Math.floor(slider.value.toDouble()).toFloat().roundToInt()
                    viewBinding.webview.evaluateJavascript("PDFViewerApplication.pdfLinkService.goToPage($newValue);") {}
                }
            }

        }

        viewBinding.searchToolbar.apply {
            // The callback shows the control bar again, undoing what startSearch hid.
            bind(viewBinding.webview, activityResultLauncher) {
                viewBinding.allControlsWrap.visible()
            }
        }

        publication
            .files
            ?.firstOrNull()
            ?.let { file ->
                file
                    .getLocalFile(requireContext(), publication)
                    ?.let { localFile ->
                        localFile.absolutePath
                    }
                    ?: file
                        .getUri(requireContext(), publication)
                        ?.let { uri ->
                            uri.toString()
                        }
            }
            ?.let { nulterableUri ->
                println(nulterableUri)
            }

        observe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping here rather than in onDestroyView keeps the server serving across view
        // recreation.
        server?.stop()
    }

    private var seekJob: Job? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending seek, which would otherwise reach the WebView of a destroyed view.
        seekJob?.cancel()
        viewBinding.webview.removeJavascriptInterface("App")
    }

    override fun setBookmark(bookmark: Bookmark) {
        // sectorIndex is passed straight through as the viewer's page number.
        evalJs("PDFViewerApplication.pdfLinkService.goToPage(${bookmark.sectorIndex});")
    }

    override fun setContent(content: Content) {
        showMessage("Not implemented!!!")
    }

    override fun onSaveHistory() {
        // evaluateJavascript returns the result as a JSON string. History is saved only when both
        // page and scrollTop are present, and a non-object result such as "null" throws
        // JSONException and is ignored.
        viewBinding.webview.evaluateJavascript("PDFViewerApplication.store.file") { data ->
            try {
                val jsonObject = JSONObject(data)
                println(jsonObject)
                if (jsonObject.has("page") && jsonObject.has("scrollTop")) {
                    publicationViewModel.createHistory(publication, jsonObject.getInt("page"), jsonObject.getInt("scrollTop"))
                }
            } catch (err: JSONException) {
            }
        }
    }

    private fun onSaveBookmark() {
        // Uses the same store read as onSaveHistory, but the bookmark keeps only the page and not
        // the scroll position.
        evalJs("PDFViewerApplication.store.file") { data: String ->
            try {
                val jsonObject = JSONObject(data)
                println(jsonObject)
                if (jsonObject.has("page") && jsonObject.has("scrollTop")) {
                    val bookmark = Bookmark(jsonObject.getInt("page"))
                    bookmarkViewModel.addBookmark(publication.requireId(), bookmark)
                }
            } catch (err: JSONException) {
                err.printStackTrace()
            }
        }
    }

    private fun onPdfIsReady() {
        lifecycleScope.launch {
            // Waits 100 ms after the viewer reports ready before jumping to a pending bookmark.
            // Clearing selectedBookmark applies it only once.
            delay(100)
            selectedBookmark?.let { bookmark ->
                evalJs("PDFViewerApplication.pdfLinkService.goToPage(${bookmark.sectorIndex});")
                selectedBookmark = null
            }
        }
    }

    override fun startSearch() {
        viewBinding.searchToolbar.visible()
        viewBinding.searchToolbar.focus()
        viewBinding.allControlsWrap.gone()
    }

    inner class JsObject {
        @JavascriptInterface
        fun shareData(data: String) {
            // JavascriptInterface methods are called off the UI thread, so events are dropped
            // unless the fragment is resumed, and the UI work is posted to the main thread.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
            Log.d("JsObject", data)
            requireActivity().runOnUiThread {
                if (data == "event:resource.ready") {
                    onPdfIsReady()
                } else if (data.startsWith("event:progress")) {
                    // Expects "event:progress:<current>:<total>". For example,
                    // "event:progress:3:120" splits into four parts, giving page 3 of 120, and any
                    // other part count is ignored.
                    val percents = data.split(":")
                    if (percents.size == 4 && percents[2].isNotBlank() && percents[3].isNotBlank()) {
                        val currentPage = percents[2].toFloat()
                        val totalPages = percents[3].toFloat()
                        // A total of zero is skipped, which leaves the slider range and label
                        // unchanged.
                        if (totalPages > 0) {
                            viewBinding.progressIndicator.value = currentPage
                            viewBinding.progressIndicator.valueFrom = 1f
                            viewBinding.progressIndicator.valueTo = totalPages
                            viewBinding.tvProgressValue.also { textView ->
                                textView.text = String.format("%.0f iš %.0f", currentPage, totalPages)
                                textView.contentDescription = String.format("%.0f iš %.0f puslapių", currentPage, totalPages)
                            }
                            // Assigning through the setter announces the page change for
                            // accessibility.
                            this@PlayerPdfWebUI.currentPage = currentPage.toInt()
                        }
                    }
                } else if (data.startsWith("search:result:count:")) {
                    // For example, "search:result:count:7" gives 7, the text after the last colon.
                    viewBinding.searchToolbar.setResultsCount(data.substringAfterLast(':').toInt())
                }
            }
        }
    }

    private var currentPage: Int = 0
        set(value) {
            // Compares with the old value before the field is written, so the page is announced
            // only when it actually changes.
            if (value != currentPage) {
                view?.announceForAccessibility(getString(lt.brisarex.R.string.publication_page_number, value))
            }
            field = value
        }

    private var progressIndicatorJob: Job? = null

    private fun observe() {
    }

    // Local server for the pdf.js viewer assets and the downloaded book files
    private fun initServer() {

        // The server is bound to loopback on the fixed port that the viewer URLs above hard-code.
        server = embeddedServer(Netty, port = 8080, host = "127.0.0.1") {
            // PartialContent answers Range requests, so the viewer can fetch parts of a large PDF
            // instead of the whole file.
            install(PartialContent)

            routing {

                // Serves files from the root of filesDir only under the random route, and the
                // modify block only logs each served file. enableAutoHeadResponse also answers
                // HEAD requests for these files.
                staticFiles(staticRoute, File(requireContext().filesDir.absolutePath)) {
                    modify { file, call ->
                        Log.d("KTOR", "serving book files: ${file.absolutePath}")
                    }
                    enableAutoHeadResponse()
                }

                // Every other path comes from the classpath resources under assets/pdf. For
                // example, /web/viewer.html maps to assets/pdf/web/viewer.html.
                staticResources("/", "assets/pdf") {
                    modify { url, call ->
                        Log.d("KTOR", "serving player files: $url")
                    }
                }
            }
        }.start(wait = false)
    }
}
