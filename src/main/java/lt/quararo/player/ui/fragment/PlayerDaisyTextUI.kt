/*
 * Shows a DAISY text publication, packaged as a zip, inside a WebView by serving the zip's entries
 * from an embedded Ktor/Netty HTTP server on localhost:8080. The server starts in onCreate. Once
 * the view exists, the fragment either opens a local copy of the zip or asks the view model to
 * download it, and the downloaded bytes come back through observe() and are written to a file.
 * setDaisyFile parses nav.ncx, keeps its pageTarget elements as the page sequence and builds the
 * table of contents from navMap. setPage then turns a page index into the pageTarget's content src
 * and loads that URL. HTML entries are rewritten as they are served to inject a viewport, styles
 * and scripts, and the injected scripts report readiness, reading progress and search counts back
 * through the "App" JavaScript bridge.
 */
package lt.quararo.player.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.decodeURLPart
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.http.content.staticResources
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.plugins.partialcontent.PartialContent
import io.ktor.server.request.path
import io.ktor.server.request.uri
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.player.Content
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.asSequence
import lt.brisarex.extension.getChildByName
import lt.brisarex.extension.getChildByPath
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.extension.visible
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.view.model.FileContentState
import lt.quararo.player.R
import lt.quararo.player.databinding.FragmentDaisyTextUiBinding
import lt.quararo.player.view.model.BookmarkViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.w3c.dom.Node
import org.w3c.dom.NodeList

class PlayerDaisyTextUI : BaseWebPlayer(R.layout.fragment_daisy_text_ui) {

    private val viewBinding by viewBinding(FragmentDaisyTextUiBinding::bind)

    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()

    private val bookmarkViewModel: BookmarkViewModel by activityViewModel()

    /**
     * Created in onCreate and stopped only in onDestroy, so one server outlives any recreation of
     * the fragment's view.
     */
    private var server: NettyApplicationEngine? = null

    /**
     * Read by the server's request handlers as well as by the UI; while it is null, every path
     * outside /assets answers 404.
     */
    private var loadedFile: ZipFile? = null

    /**
     * pageTarget elements of nav.ncx in document order; a page number everywhere in this class is
     * an index into this list.
     */
    private var pageTargets: NodeList? = null
    /**
     * Stays -1 until a file has been loaded and a page set.
     */
    private var currentPage = -1
    /**
     * Pending debounced seek from the slider; it is replaced on every user drag step.
     */
    private var seekJob: Job? = null
    private val typefaceResolver : TypefaceResolver by inject()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started; results are handed unchanged to the search toolbar.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewBinding.searchToolbar.activityResultLauncherCallback.invoke(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initServer()
    }

    @SuppressLint("SetJavaScriptEnabled", "RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remote WebView debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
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
                    mediaPlaybackRequiresUserGesture = false
                }
                setPadding(0, 0, 0, 0)
                // Page scripts reach JsObject.shareData through the global name "App";
                // onDestroyView removes it under the same name.
                addJavascriptInterface(JsObject(), "App")
            }

            buttonNext.setOnClickListener {
                setPage(currentPage + 1)
            }
            buttonPrevious.setOnClickListener {
                setPage(currentPage - 1)
            }
            buttonBookmark.setOnClickListener {
                onSaveBookmark()
            }

            // Debounces seeking: each user change cancels the previous job, so only a value held
            // for 500 ms calls setPage. A value of 3.7 floors to 3.0 and becomes page 3.
            progressIndicator.addOnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    seekJob?.cancel()
                    seekJob = lifecycleScope.launch {
                        delay(500)
                        setPage(floor(slider.value).roundToInt())
                    }
                }
            }

            searchToolbar.bind(
                webView = webview,
                activityResultLauncher = activityResultLauncher,
                onClose = {
                    allControlsWrap.visible()
                }
            )

            observe()

            // Only the first file is considered, and only when it is a zip. A local copy is opened
            // directly. Otherwise its URI is passed to getFileContent, and the bytes arrive later
            // as FileContentState.SuccessIO in observe().
            publication.files?.firstOrNull()?.let {
                if (it.mimeType == "application/zip") {
                    it.getLocalFile(requireContext(), publication)?.let { file ->
                        setDaisyFile(file)
                        progressWrap.gone()
                    } ?: run {
                        it.getUri(requireContext(), publication)?.let { downloadFileUrl ->
                            publicationViewModel.getFileContent(downloadFileUrl, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the Toolbar-based search view.
     */
    override fun startSearch() {
        viewBinding.searchToolbar.visible()
        viewBinding.webview.visible()
        viewBinding.allControlsWrap.gone()
        viewBinding.searchToolbar.focus()
    }

    private fun observe() {
        with(publicationViewModel) {
            fileContentState.observe(viewLifecycleOwner) {
                when (it) {
                    is FileContentState.Loading -> {
                        viewBinding.progressWrap.visible()
                    }

                    is FileContentState.Failure -> {
                        viewBinding.progressWrap.gone()
                        showMessage(it.message)
                    }

                    is FileContentState.Success -> {
                        viewBinding.progressWrap.gone()
                    }

                    is FileContentState.SuccessIO -> {
                        // Writes the downloaded bytes to daisy_temp.zip in the publication's
                        // download directory, creating the directory if needed and overwriting any
                        // earlier copy, then opens it like a local file.
                        viewBinding.progressWrap.gone()
                        val dirPath: Path = Paths.get(publication.getAbsoluteDownloadDir(requireContext()))
                        if (!File(dirPath.toString()).exists()) {
                            Files.createDirectories(dirPath)
                        }
                        val file = File(dirPath.toString(), "daisy_temp.zip")
                        FileOutputStream(file).use { stream -> stream.write(it.content) }
                        setDaisyFile(file)
                    }
                }
            }
        }
    }

    /**
     * Opens the zip and parses nav.ncx before the previous zip is closed. If parsing throws, the
     * old loadedFile stays in place and the server keeps serving it.
     */
    private fun setDaisyFile(file: File) {
        val zipFile = ZipFile(file)
        val documentBuilderFactory = DocumentBuilderFactory.newInstance()
        val documentBuilder = documentBuilderFactory.newDocumentBuilder()
        val document = zipFile.getInputStream(zipFile.getEntry("nav.ncx")).use { documentBuilder.parse(it) }
        setPageTargets(document.getElementsByTagName("pageTarget"))
        loadedFile?.close()
        loadedFile = zipFile

        // Generate table of contents
        val contents = mutableListOf<Content>()
        // The table of contents is built from the ncx root's navMap; without one, an empty list is
        // published.
        document.getChildByPath(listOf("ncx", "navMap"))
            ?.let { navMap -> addTocEntries(contents, navMap.childNodes.asSequence()) }

        contentViewModel.setEpubContent(
            publication,
            contents
        )

        // Resumes at the stored lastPlayedIndex, or at the first page when none is stored.
        setPage(publication.lastPlayedIndex ?: 0)

        startProgressJob()

        isPLayerInitialized = true
    }

    /**
     * Walks navPoint elements depth-first, adding each entry before its children. A navPoint
     * nested two levels under navMap gets depth 2. Other nodes, such as whitespace text, are
     * skipped. A missing label becomes "--", and a missing content src leaves href null.
     */
    private fun addTocEntries(
        list: MutableList<Content>,
        navPointEntries: Sequence<Node>,
        level: Int = 0
    ) {
        navPointEntries.forEach { navPoint ->
            val navPointName = navPoint.nodeName
            if (navPointName == "navPoint") {
                val navLabelName =
                    (navPoint.getChildByName("navLabel")?.getChildByName("text")?.textContent
                        ?: "--")
                val src =
                    navPoint.getChildByName("content")?.attributes?.getNamedItem("src")?.nodeValue
                list.add(
                    Content(
                        title = navLabelName,
                        depth = level,
                        href = src
                    )
                )

                // Recurses only into child navPoint elements, one level deeper.
                addTocEntries(
                    list,
                    navPoint.childNodes.asSequence()
                        .filter { it.nodeName == "navPoint" },
                    level = level + 1
                )
            }
        }
    }

    /**
     * Applies the stored accessibility settings once the injected page script reports it is ready.
     * The font size is scaled by 0.7 and rounded, so a stored 20 becomes app_setFontSize(14). The
     * dark theme and the dyslexic font are only ever switched on here, never off.
     */
    private fun onReaderIsReady() {
        val fontSizeMultiplier = accessibilitySettingsStorage.fontSize * 0.7
        viewBinding.webview.evaluateJavascript("app_setFontSize(${fontSizeMultiplier.roundToInt()})") { _ -> }
        if (accessibilitySettingsStorage.isHighContrast) {
            viewBinding.webview.evaluateJavascript("app_setTheme('dark')") { _ -> }
        }
        if (accessibilitySettingsStorage.isDyslexicFont) {
            viewBinding.webview.evaluateJavascript(
                "app_setIsDyslexic(true)"
            ) { _ -> }
        }
    }

    /**
     * The slider runs from 0 to the page count. max(…, 1) keeps the range non-empty when there are
     * no page targets. A null list leaves the slider range unchanged.
     */
    private fun setPageTargets(value: NodeList?) {
        pageTargets = value
        value?.let {
            viewBinding.progressIndicator.valueFrom = 0f
            viewBinding.progressIndicator.valueTo = max(it.length, 1).toFloat()
        }
    }

    private fun setCurrentPage(value: Int) {
        // Clamps to the last page index: with 12 targets, a value of 15 stores 11. With no targets
        // loaded the result is -1.
        currentPage = min(value, (pageTargets?.length ?: 0) - 1)
        viewBinding.progressIndicator.value = value.toFloat()
        updateSectionProgress()
    }

    /**
     * Previous is enabled only past the first page, and Next only before the last. The label shows
     * a 1-based page, so currentPage 0 of 12 targets gives page 1 of 12.
     */
    private fun updateSectionProgress() {
        val sentences = pageTargets?.length ?: 0
        viewBinding.buttonPrevious.isEnabled = currentPage > 0
        viewBinding.buttonNext.isEnabled = currentPage < sentences - 1
        viewBinding.tvSection.text =
            getString(lt.brisarex.R.string.player_section_progress, currentPage + 1, sentences)
    }

    /**
     * Finds the first child element named content of the current pageTarget and returns its src.
     * Returns null when no list is loaded or currentPage is outside it, because NodeList.item
     * gives null for an index out of range.
     */
    private fun getCurrentHref(): String? {
        pageTargets?.let {
            val pageTarget = it.item(currentPage)
            pageTarget?.let { pageTarget ->
                val childNodesLength = pageTarget.childNodes.length
                for (index in 0..<childNodesLength) {
                    if (pageTarget.childNodes.item(index).nodeName == "content") {
                        return pageTarget.childNodes.item(index).attributes.getNamedItem("src").getNodeValue()
                    }
                }
            }
        }
        return null
    }

    /**
     * Title of the current page, taken from its navLabel/text element, or null when there is none.
     */
    private fun getCurrentTitle(): String? {
        pageTargets?.let {
            val pageTarget = it.item(currentPage)
            pageTarget?.let { pageTarget ->
                return pageTarget.getChildByPath(listOf("navLabel", "text"))?.textContent
            }
        }
        return null
    }

    /**
     * Records the current page index and href as history; the 0 and null arguments carry no
     * position within a page. The section labels are then refreshed.
     */
    override fun onSaveHistory() {
        publicationViewModel.createHistory(
            publication,
            currentPage,
            0,
            null,
            getCurrentHref()
        )
        updateSectionProgress()
    }

    override fun onResume() {
        super.onResume()
        // Called both here and after a file is loaded, so progress tracking restarts whenever the
        // fragment returns to the foreground.
        startProgressJob()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The server and zip are released here, not in onDestroyView, because they belong to the
     * fragment and were created in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        server?.stop()
        loadedFile?.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops pending jobs and detaches the bridge so callbacks from the page no longer reach
        // the discarded view.
        progressJob?.cancel()
        seekJob?.cancel()

        viewBinding.webview.removeJavascriptInterface("App")
    }

    /**
     * Stores the current page index, its title and its href, in the same order of arguments used
     * for history.
     */
    private fun onSaveBookmark() {
        bookmarkViewModel.addBookmark(
            publicationId = publication.requireId(),
            bookmark = Bookmark(
                currentPage,
                getCurrentTitle(),
                0,
                null,
                getCurrentHref()
            )
        )
    }

    override fun setBookmark(bookmark: Bookmark) {
        // A bookmark without a sector index opens the first page.
        setPage(bookmark.sectorIndex ?: 0)
    }

    override fun setContent(content: Content) {
        // Loads a table-of-contents target directly, without changing currentPage; the page's
        // progress events update it afterwards through JsObject.
        viewBinding.webview.loadUrl("http://localhost:8080/${content.href}")
    }

    /**
     * Updates the page state first, then loads the href of the clamped page when one can be
     * resolved.
     */
    private fun setPage(page: Int) {
        setCurrentPage(page)
        getCurrentHref()?.let { href ->
            viewBinding.webview.loadUrl("http://localhost:8080/$href")
        }
    }

    private fun initServer() {
        server?.stop()
        // Binds only to localhost on port 8080, the same origin the WebView URLs use.
        // PartialContent lets clients request byte ranges.
        server = embeddedServer(Netty, 8080, host = "localhost") {
            install(PartialContent)
            routing {
                // Serves the player's own styles and scripts from the bundled "assets" resources
                // under /assets; the modify hook only logs each URL.
                staticResources("/assets", "assets") {
                    modify { url, _ ->
                        Log.d("KTOR", "serving player files: $url")
                    }
                }
                get("/{...}") {
                    if (loadedFile != null) {
                        val fileName = call.request.path().substring(1).decodeURLPart() // Remove leading slash
                        val entry = loadedFile!!.getEntry(fileName)
                        if (entry == null) {
                            call.respond(HttpStatusCode.NotFound)
                            return@get
                        }
                        val bytes = loadedFile!!.getInputStream(entry).use { it.readBytes() }
                        // Entries ending in "html" are decoded as UTF-8 and rewritten. The
                        // viewport meta tag and stylesheets go before </head>, a focus-helpers div
                        // goes after each opening body tag, and the jQuery, mark.js and player
                        // scripts go before </body>.
                        if (entry.name.endsWith("html")) {
                            call.respondText(
                                bytes
                                    .toString(StandardCharsets.UTF_8)
                                    .replace(
                                        "</head>",
                                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no, viewport-fit=cover\" />\n" +
                                                "    <link rel=\"stylesheet\" type=\"text/css\" href=\"/assets/fonts/opendyslexic.css\">\n" +
                                                "    <link rel=\"stylesheet\" type=\"text/css\" href=\"/assets/css/style-text.css\">\n" +
                                                "</head>"
                                    )
                                    .replace(
                                        "(<body.*?>)".toRegex(),
                                        "$1<div class=\"focus-helpers\"></div>"
                                    )
                                    .replace(
                                        "</body>",
                                        "<script type=\"text/javascript\" src=\"/assets/js/jquery.min.js\"></script>\n" +
                                                "<script type=\"text/javascript\" src=\"/assets/vendors/mark.js/jquery.mark.min.js\"></script>\n" +
                                                "<script type=\"text/javascript\" src=\"/assets/js/core.js\"></script>\n" +
                                                "<script type=\"text/javascript\" src=\"/assets/js/player-daisy-text.js\"></script>\n" +
                                                "</body>"
                                    ),
                                ContentType.Text.Html
                            )
                        } else {
                            // Every other entry is sent as raw bytes, with no content type set
                            // here.
                            call.respondBytes(bytes)
                        }
                    } else {
                        // No zip is loaded yet, so the requested URI is logged and 404 returned.
                        val fileName = call.request.uri.substring(1)
                        Log.d("KTOR", "not found: $fileName")
                        call.respond(HttpStatusCode.NotFound)
                    }
                }
            }
        }.start() as NettyApplicationEngine
    }

    override fun webView(): WebView {
        return viewBinding.webview
    }

    /**
     * Receives string messages from page scripts. JavascriptInterface methods run on a WebView
     * background thread, so the work is posted to the UI thread. Messages that arrive while the
     * fragment is below STARTED are dropped.
     */
    inner class JsObject {
        @JavascriptInterface
        fun shareData(data: String) {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            requireActivity().runOnUiThread {
                if (data == "event:reader.ready") {
                    onReaderIsReady()
                } else {
                    // The expected form is "event:progress:<href>". Splitting on ":" must give
                    // exactly three parts, so an href containing a colon is ignored. Every
                    // pageTarget whose src equals the href calls setCurrentPage, so the last match
                    // wins.
                    if (data.startsWith("event:progress")) {
                        val dataParts = data.split(":")
                        if (dataParts.size == 3) {
                            val href = dataParts[2]
                            var index = 0
                            pageTargets?.asSequence()?.forEach {
                                if (it.getChildByName("content")?.attributes?.getNamedItem("src")?.nodeValue == href) {
                                    setCurrentPage(index)
                                }
                                index++
                            }
                        }
                    } else if (data.startsWith("search:result:count")) {
                        // The expected form is "search:result:count:<n>", and the fourth part is
                        // the number of matches shown in the toolbar.
                        val dataParts = data.split(":")
                        if (dataParts.size == 4) {
                            viewBinding.searchToolbar.setResultsCount(dataParts[3].toInt())
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "PlayerDaisyTextUI"
    }

}
