/*
 * Robolectric tests that open each web player (DAISY audio, DAISY text, EPUB and PDF) from the
 * player screen and check three things: the address loaded into its WebView, what the app's local
 * server on port 8080 returns, and the bridge in both directions. RecordingShadowWebView replaces
 * the WebView shadow and appends every evaluated script, with its callback, to one shared list.
 * WebPlayersTest clears that list before each test. It plays the page's side by calling the
 * registered "App" object's shareData through reflection, and answers the app's scripts by
 * invoking the recorded callbacks. After every message or answer the main looper is idled, so the
 * app's reaction has happened before the assertions run.
 */
package lt.quararo.player

import android.app.AlertDialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.slider.Slider
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Paths
import java.time.Duration
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.network.service.LicenseService
import lt.brisarex.data.network.service.PublicationService
import lt.brisarex.data.repository.bookmark.BookmarkRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.resolver.FormatTypeResolver.PlayerType
import lt.quararo.player.ui.fragment.BaseWebPlayer
import lt.quararo.player.ui.fragment.PlayerDaisyTextUI
import lt.quararo.player.ui.fragment.PlayerDaisyWebUI
import lt.quararo.player.ui.fragment.PlayerEpubWebUI
import lt.quararo.player.ui.fragment.PlayerFragment
import lt.quararo.player.ui.fragment.PlayerPdfWebUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWebView
import lt.brisarex.R as Strings

/** Keeps every script that the app evaluates in a WebView, with its callback (the page's answer). */
@Implements(WebView::class)
class RecordingShadowWebView : ShadowWebView() {
    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        // ShadowWebView's own handling runs first. The pair is then appended in evaluation order,
        // which answer() relies on when it takes the last match.
        super.evaluateJavascript(script, callback)
        // The callback is null when the app evaluates a script without asking for its result.
        // answer() dereferences it with !!, so it works only for scripts that were evaluated with
        // a callback.
        scripts += script to callback
    }

    companion object {
        val scripts = mutableListOf<Pair<String, ValueCallback<String>?>>()
    }
}

/**
 * The web players as the player screen opens them: their local server (its page, the book), the
 * page loaded with the book's address, and the bridge both ways. The WebView runs no JavaScript
 * here: what the page would send comes through the bridge object that the app registers, and its
 * answers through the callbacks of the scripts that the app evaluates.
 */
@Config(shadows = [RecordingShadowWebView::class])
class WebPlayersTest : PlayerScreenTest() {

    /**
     * This getter reads the shared companion list on every access, so it always sees scripts
     * recorded after this line runs.
     */
    private val scripts get() = RecordingShadowWebView.scripts

    @Before
    fun clearScripts() = scripts.clear()

    /**
     * openPlayer only starts navigation. find<T>() returns null until a fragment of type T is
     * attached, so the wait has to come before the lookup.
     */
    private inline fun <reified T : BaseWebPlayer> open(id: Int, type: PlayerType): T {
        openPlayer(id, type)
        await { find<T>() != null }
        return find<T>()!!
    }

    /**
     * The download, more and search buttons are on PlayerFragment's view, not on the web player's
     * view. This getter throws if no PlayerFragment is attached.
     */
    private val toolbar get() = find<PlayerFragment>()!!.requireView()

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // Idling runs the work that the click posted, so its effects are visible as soon as this
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loadedUrl(ui: BaseWebPlayer) = shadowOf(ui.webView()).lastLoadedUrl

    /** A message from the page, through the object that the app gives it as "App". */
    private fun page(ui: BaseWebPlayer, message: String) {
        // This is the object that the app registered under "App". Its class is not referenced
        // here, so shareData(String) is looked up by name. Messages take forms such as
        // "event:progress:1:2" or "search:result:count:2".
        val bridge = shadowOf(ui.webView()).getJavascriptInterface("App")
        bridge.javaClass.getMethod("shareData", String::class.java).invoke(bridge, message)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page's answer to the last call of [script]. */
    private fun answer(script: String, result: String) {
        // The script must match the evaluated text exactly, including spacing and quotes. If it
        // was never evaluated, last() throws NoSuchElementException.
        scripts.last { it.first == script }.second!!.onReceiveValue(result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The functions (and objects' members) that the app has called in the page. */
    private fun called() = scripts.flatMap { (script, _) ->
        // Calls outside the string arguments.
        val code = script.replace(Regex("""'[^']*'|"(\\.|[^"\\])*""""), "''")
        // A name counts only when "(" follows it directly, so a bare expression such as
        // "PDFViewerApplication.store.file" is never collected. "if(" matches the pattern, so it
        // is dropped explicitly.
        Regex("""([A-Za-z_$][\w.$]*)\(""").findAll(code).map { it.groupValues[1] }.filter { it != "if" }.toList()
    }

    /** Each function that the app has called is one that [page] defines, or a member of an object that it defines. */
    private fun assertDefined(page: String) = called().toSet().forEach {
        // For a dotted name only the first two segments are checked. "a.b.c" passes if the page
        // contains "a = " and "b" anywhere. A plain name such as app_setRate needs "function
        // app_setRate(" or "window.app_setRate = ".
        val defined = if ('.' in it) it.split('.').let { names -> "${names[0]} = " in page && "${names[1]}" in page }
        else "function $it(" in page || "window.$it = " in page
        // The name serves as the assertion message, so a failure reports which call has no
        // definition.
        assertTrue(it, defined)
    }

    private fun fetch(url: String): Pair<Int, String> = io {
        val connection = URL(url).openConnection() as HttpURLConnection
        val code = connection.responseCode
        // Below 400 the body comes from inputStream, otherwise from errorStream. errorStream can
        // be null, and then the body is "". For example, the missing file gives (404, "") or (404,
        // its error page).
        code to ((if (code < 400) connection.inputStream else connection.errorStream)?.readBytes()?.toString(Charsets.UTF_8) ?: "")
    }

    private fun more(item: Int) {
        click(toolbar, R.id.buttonMore)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is invoked directly with the item found by the given id. Callers pass
        // string resource ids, which are used here as the menu item ids.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bookmarks(id: Int): List<Bookmark> =
        io { (get<BookmarkRepository>().getBookmarks(id, 1, 20) as ServiceResponse.Success).result.data!! }

    /**
     * This returns null when the service has no history for the publication, which the awaits
     * below tolerate through ?.
     */
    private fun history(id: Int) = io { get<PublicationService>().getHistory(id) }?.data

    /** The app's 3 s history loop, once. */
    private fun historyTick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun theDaisyPlayerServesItsPageAndTheDownloadedBookAndFollowsItsPage() {
        var ui = open<PlayerDaisyWebUI>(2, PlayerType.DAISY_WEB)
        val booklink = io { get<PublicationRepository>().getPublication(2) }!!.booklink!!
        // The book's address is URL-encoded into bookLink, and hasMediaOverlay=true is appended.
        assertEquals("http://localhost:8080/daisy-player.html?bookLink=${URLEncoder.encode(booklink, "UTF-8")}&hasMediaOverlay=true", loadedUrl(ui))
        val (code, player) = fetch("http://localhost:8080/daisy-player.html")
        assertEquals(200, code)
        assertEquals(404, fetch("http://localhost:8080/no-such-file").first)

        // Downloaded from the toolbar, the book is read from the app's files through its server.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        click(toolbar, R.id.buttonDownload)
        // The download has finished once the button's description switches to the delete one.
        await { toolbar.findViewById<View>(R.id.buttonDownload).contentDescription == app.getString(Strings.string.player_download_delete_description) }
        // Leaving the player and opening it again makes it build its address from the downloaded
        // copy.
        navController.popBackStack()
        await { find<PlayerFragment>() == null }
        ui = open(2, PlayerType.DAISY_WEB)
        // The path is /book/<id>/<name of the book address's parent folder>.zip.d/ncc.html. For
        // example, an address ending ".../abc/ncc.html" gives "/book/2/abc.zip.d/ncc.html".
        val book = "http://localhost:8080/book/2/${Paths.get(booklink).parent.fileName}.zip.d/ncc.html"
        assertEquals("http://localhost:8080/daisy-player.html?bookLink=${URLEncoder.encode(book, "UTF-8")}&hasMediaOverlay=true", loadedUrl(ui))
        assertTrue(fetch(book).second.contains("s1.smil#t1"))

        // The page is ready: the app sets it up and asks for its contents.
        page(ui, "event:reader.ready")
        // One second of main-looper time has to pass before app_getContent() is evaluated and can
        // be answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        answer("app_getContent()", """[{"title":"Laimės žiburys","href":"s1.smil#t1","subitems":[]},{"title":"Tekstas","href":"s2.smil#t2","subitems":[]}]""")
        val view = ui.requireView()
        // In "event:progress:1:2" the second number sets the slider's maximum (2) and the first
        // sets its value (1).
        page(ui, "event:progress:1:2")
        assertEquals(2f, view.findViewById<Slider>(R.id.progressIndicator).valueTo)
        assertEquals(1f, view.findViewById<Slider>(R.id.progressIndicator).value)
        // At a section's end the rounded time stays within the slider's range.
        page(ui, "event:progress:2.55:2.55")
        // Here 2.55 equals valueTo. Slider rejects a value above valueTo, so the position must not
        // be rounded up past the end.
        assertEquals(2.55f, view.findViewById<Slider>(R.id.progressIndicator).value)
        page(ui, "event:play")
        // Half a second passes before the play button shows the pause description.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(app.getString(Strings.string.player_pause_description), view.findViewById<View>(R.id.buttonPlayPause).contentDescription)

        for (control in listOf(R.id.buttonPlayPause, R.id.buttonSeekBack, R.id.buttonSeekForward, R.id.buttonNext, R.id.buttonPrevious)) {
            click(view, control)
        }
        // The answer "[1,2]" is shown as "2 of 2", so the first number counts from zero. Being at
        // the last section disables Next.
        answer("app_getSectionProgress()", "[1,2]")
        assertEquals("2 of 2", view.findViewById<TextView>(R.id.tvSection).text.toString())
        assertFalse(view.findViewById<View>(R.id.buttonNext).isEnabled)

        // The bookmark and the history take the page's place (seconds in the section).
        click(view, R.id.buttonBookmark)
        // The time 12.4 is stored as 12, and 7.6 below is stored as 8, so times are rounded to the
        // nearest second, not truncated. Index 1 becomes the history's sector 1.
        answer("app_getTimestamps()", """{"index":1,"time":12.4,"text":"Tekstas"}""")
        await { bookmarks(2).any { it.sectorName == "Tekstas" } }
        assertEquals(12, bookmarks(2).single { it.sectorName == "Tekstas" }.time)
        historyTick()
        answer("app_getTimestamps()", """{"index":1,"time":7.6,"text":"Tekstas"}""")
        await { history(2)?.sector == 1 }
        assertEquals(8, history(2)!!.time)

        // Every function that the app called is one that the page defines.
        assertDefined(player)
        // containsAll checks that these calls were actually made during this test, not only that
        // the page defines them.
        assertTrue(called().containsAll(listOf("app_navigateToMedia", "app_setRate", "app_setFontSize", "app_togglePlayback",
            "app_rewindPlayback", "app_forwardPlayback", "app_nextChapter", "app_prevChapter")))
    }

    @Test
    fun theDaisyTextPlayerTurnsTheBooksPagesFromItsNavNcx() {
        val ui = open<PlayerDaisyTextUI>(3, PlayerType.DAISY_TEXT)
        val view = ui.requireView()
        // nav.ncx: three pages (its pageList), the first one shown through the app's server.
        await { loadedUrl(ui) != null }
        // The first page of the pageList loads directly from the server, without a bookLink
        // parameter.
        assertEquals("http://localhost:8080/page-1.html", loadedUrl(ui))
        assertEquals(3f, view.findViewById<Slider>(R.id.progressIndicator).valueTo)
        assertEquals("1 of 3", view.findViewById<TextView>(R.id.tvSection).text.toString())
        val page = fetch("http://localhost:8080/page-1.html").second
        assertTrue(page.contains("/assets/css/style-text.css") && page.contains("/assets/js/player-daisy-text.js"))
        // This local scripts holds the text of core.js and player-daisy-text.js. It hides the
        // class property of the same name for the rest of the test, and assertDefined searches
        // both files.
        val scripts = listOf("core.js", "player-daisy-text.js").joinToString("\n") { fetch("http://localhost:8080/assets/js/$it").second }

        click(view, R.id.buttonNext)
        // Next loads the following page file itself instead of calling a page function.
        assertEquals("http://localhost:8080/page-2.html", loadedUrl(ui))
        page(ui, "event:reader.ready")
        // For this player, the progress message carries the page file name: page-3.html is shown
        // as "3 of 3".
        page(ui, "event:progress:page-3.html")
        assertEquals("3 of 3", view.findViewById<TextView>(R.id.tvSection).text.toString())
        assertFalse(view.findViewById<View>(R.id.buttonNext).isEnabled)

        // Its contents: nav.ncx's navMap, a nested point one level deeper.
        more(Strings.string.player_more_content)
        val contents = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ListView
        assertEquals(listOf("Eilėraščiai vaikams", "Tekstas", "Pabaiga"), (0 until contents.count).map { (contents.adapter.getItem(it) as lt.brisarex.data.model.player.Content).title })
        // The second entry comes from a nested navPoint, so its depth is 1. The entries around it
        // have depth 0.
        assertEquals(1, (contents.adapter.getItem(1) as lt.brisarex.data.model.player.Content).depth)
        shadowOf(contents).performItemClick(1)
        assertEquals("http://localhost:8080/page-2.html", loadedUrl(ui))

        click(view, R.id.buttonBookmark)
        await { bookmarks(3).isNotEmpty() }
        // The expected index 2 and href page-3.html are those of the last progress message, even
        // though the contents list then loaded page-2.html.
        assertEquals(2, bookmarks(3).single().sectorIndex)
        assertEquals("page-3.html", bookmarks(3).single().epubHref)
        historyTick()
        await { history(3)?.sector == 2 }
        assertDefined(scripts)
    }

    @Test
    fun theEpubPlayerLoadsTheBookWithTheTokenAndShowsItsContents() {
        // The reader takes the publication's licence first, as on its screen.
        io { get<LicenseService>().issueLicense(4) }
        val ui = open<PlayerEpubWebUI>(4, PlayerType.EPUB_WEB)
        val url = loadedUrl(ui)!!
        assertTrue(url.startsWith("http://localhost:8080/epub-player.html?bookLink="))
        val book = android.net.Uri.parse(url).getQueryParameter("bookLink")!!
        assertTrue(book.contains("token="))
        val (code, player) = fetch("http://localhost:8080/epub-player.html")
        assertEquals(200, code)
        // The book is streamed through its tokened address. first throws if no entry ends with
        // nav.xhtml, and that entry's text is used.
        val zip = io { java.util.zip.ZipInputStream(URL(book).openStream()).use { z -> generateSequence { z.nextEntry }.first { it.name.endsWith("nav.xhtml") }.let { z.readBytes().toString(Charsets.UTF_8) } } }

        // The contents that the page reads from the book's navigation.
        page(ui, "event:reader.ready")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each anchor in nav.xhtml becomes one {title, href} object. Titles are inserted without
        // JSON escaping.
        val toc = Regex("""<a href="([^"]+)">([^<]+)</a>""").findAll(zip).map { """{"title":"${it.groupValues[2]}","href":"${it.groupValues[1]}"}""" }
        answer("app_getContent()", toc.joinToString(",", "[", "]"))
        more(Strings.string.player_more_content)
        val contents = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ListView
        assertEquals(listOf("1 skyrius", "2 skyrius"), (0 until contents.count).map { (contents.adapter.getItem(it) as lt.brisarex.data.model.player.Content).title })
        shadowOf(contents).performItemClick(1)
        // The script text serves as the failure message. Choosing the second entry must call
        // app_navigateToContent with ch2.xhtml.
        assertTrue(scripts.last().first, scripts.last().first.startsWith("app_navigateToContent(") && scripts.last().first.contains("ch2.xhtml"))

        val view = ui.requireView()
        // For EPUB the two numbers are a location (45) and a total (180). The start label shows
        // the location as a plain number.
        page(ui, "event:progress:45:180")
        assertEquals(180f, view.findViewById<Slider>(R.id.progressIndicator).valueTo)
        assertEquals("45", view.findViewById<TextView>(R.id.tvTimeStart).text.toString())
        click(view, R.id.buttonSpeed)
        // Choosing option 3 in the speed sheet must produce app_setRate(1.5).
        chooseInSheet(3)
        assertEquals("app_setRate(1.5)", scripts.last().first)

        // A bookmark at location 45 of 180 is listed as 25 %, and jumped to by its place.
        click(view, R.id.buttonBookmark)
        // In this answer, index is the location and epubId and epubHref give the position in the
        // book.
        answer("app_getTimestamps()", """{"index":45,"time":0,"text":"2 skyrius","epubId":"epubcfi(/6/4!/4/2)","epubHref":"ch2.xhtml"}""")
        await { bookmarks(4).isNotEmpty() }
        assertEquals("ch2.xhtml", bookmarks(4).single().epubHref)
        more(Strings.string.player_more_list_of_marks)
        val list = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<ListView>(R.id.listView)
        await { list.adapter?.count == 1 }
        // The label 45 / 180 = 0.25 is shown as "1. 25%", with the row number first.
        assertEquals("1. 25%", list.adapter.getView(0, null, list).findViewById<TextView>(R.id.tvTitle).text.toString())
        shadowOf(list).performItemClick(0)
        // The arguments are index, epubId, epubHref and time, each passed as a single-quoted
        // string.
        assertEquals("app_navigateToMedia('45', 'epubcfi(/6/4!/4/2)', 'ch2.xhtml', '0')", scripts.last().first)
        assertDefined(player)
    }

    @Test
    fun thePdfPlayerServesTheViewerAndTheDownloadedFileAndFollowsItsPages() {
        var ui = open<PlayerPdfWebUI>(5, PlayerType.PDF)
        val token = get<lt.brisarex.data.storage.user.CredentialsStorage>().getCredentials()!!.token
        val file = io { get<PublicationRepository>().getPublication(5) }!!.files!!.single().originalUrl
        // The token is joined to the file address with an encoded "&" (%26), so it belongs to the
        // file parameter, not to viewer.html.
        assertEquals("http://localhost:8080/web/viewer.html?file=$file%26token=$token", loadedUrl(ui))
        val (code, viewer) = fetch("http://localhost:8080/web/viewer.html")
        assertEquals(200, code)

        // Downloaded, the file is served by the app's server from its files.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        click(toolbar, R.id.buttonDownload)
        await { toolbar.findViewById<View>(R.id.buttonDownload).contentDescription == app.getString(Strings.string.player_download_delete_description) }
        navController.popBackStack()
        await { find<PlayerFragment>() == null }
        ui = open(5, PlayerType.PDF)
        val local = android.net.Uri.parse(loadedUrl(ui)).getQueryParameter("file")!!
        // The local file is served under /static/, then 32 hex characters, then the publication id
        // and the file name.
        assertTrue(local, Regex("""http://localhost:8080/static/[0-9a-f]{32}/5/pradmenys.pdf""").matches(local))
        assertTrue(fetch(local).second.startsWith("%PDF"))

        val view = ui.requireView()
        page(ui, "event:resource.ready")
        // "2:3" is shown in the Lithuanian form "2 iš 3", and 3 becomes the slider's maximum.
        page(ui, "event:progress:2:3")
        assertEquals(3f, view.findViewById<Slider>(R.id.progressIndicator).valueTo)
        assertEquals("2 iš 3", view.findViewById<TextView>(R.id.tvProgressValue).text.toString())
        click(view, R.id.buttonNext)
        click(view, R.id.buttonPrevious)
        click(view, R.id.buttonBookmark)
        // The app reads this expression without calling it, so called() ignores it and
        // assertDefined does not check it.
        answer("PDFViewerApplication.store.file", """{"page":2,"scrollTop":120}""")
        await { bookmarks(5).isNotEmpty() }
        // The page number 2 is kept as sectorIndex 2, and the history's time below is the
        // scrollTop, 120.
        assertEquals(2, bookmarks(5).single().sectorIndex)
        historyTick()
        answer("PDFViewerApplication.store.file", """{"page":2,"scrollTop":120}""")
        await { history(5)?.sector == 2 }
        assertEquals(120, history(5)!!.time)
        assertDefined(viewer)
    }

    @Test
    fun theSearchBarSearchesTheBookAndGoesThroughTheResults() {
        val ui = open<PlayerDaisyTextUI>(3, PlayerType.DAISY_TEXT)
        await { loadedUrl(ui) != null }
        val view = ui.requireView()

        click(toolbar, R.id.buttonSearch)
        val bar = view.findViewById<View>(R.id.searchToolbar)
        assertTrue(bar.isShown)
        assertFalse(view.findViewById<View>(R.id.allControlsWrap).isShown)
        bar.findViewById<EditText>(R.id.etSearchQuery).setText("vaikams")
        // After one second of looper time the query has been sent to the page. The double quotes
        // around it are stripped by called().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("app_search(\"vaikams\")", scripts.last().first)

        page(ui, "search:result:count:2")
        assertEquals(app.getString(Strings.string.search_total_findings, 2), bar.findViewById<TextView>(R.id.tvSearchStatus).text.toString())
        click(bar, R.id.searchButtonNext)
        // Answering "2" to app_searchNext() with a total of 2 gives the progress string filled
        // with 2 and 2.
        answer("app_searchNext()", "2")
        assertEquals(app.getString(Strings.string.search_findings_progress, 2, 2), bar.findViewById<TextView>(R.id.tvSearchStatus).text.toString())

        click(bar, R.id.searchButtonClose)
        assertEquals("app_searchClear()", scripts.last().first)
        assertFalse(bar.isShown)
        assertTrue(view.findViewById<View>(R.id.allControlsWrap).isShown)
        // The search functions are checked against core.js alone.
        assertDefined(fetch("http://localhost:8080/assets/js/core.js").second)
    }
}
