/*
 * Drives the publications screens end to end under Robolectric against StubServer. Each test
 * starts the server with the seed data built in the companion object and points the app's API and
 * web addresses at it. It then signs in or marks the reader anonymous, launches the app, taps real
 * views, and waits on the main looper until the UI or the server shows the expected state. The
 * helpers find the top screen by following primary navigation fragments downward, search view
 * trees by type, open publications by deep link and read the server's copy of a publication
 * through the app's own PublicationService from Koin. Screens are reached only by navigating from
 * the previous one, so the steps inside a test depend on their order.
 */
package lt.quararo.publications

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lt.AppStart
import lt.AppTestRunner
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.media.player.MediaPlayer
import lt.quararo.player.ui.fragment.PlayerFragment
import org.koin.core.qualifier.named
import lt.brisarex.data.model.publication.Author
import lt.brisarex.data.model.publication.Comment
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.network.service.PublicationService
import lt.brisarex.data.storage.download.DownloadManager
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.view.BindableFilterView
import lt.brisarex.ui.view.BindableSearchHeaderView
import lt.brisarex.ui.view.ButtonViewGreen
import lt.brisarex.ui.view.FollowableItem
import lt.brisarex.ui.view.PublicationsItemView
import lt.brisarex.ui.view.SearchHeaderView
import lt.brisarex.ui.view.ThemeItemView
import lt.quararo.publications.databinding.FragmentPublicationBinding
import lt.quararo.publications.databinding.FragmentPublicationLicenseBinding
import lt.quararo.publications.databinding.FragmentPublicationsFilterBinding
import lt.quararo.publications.ui.fragment.PublicationCommentsFragment
import lt.quararo.publications.ui.fragment.PublicationFragment
import lt.quararo.publications.ui.fragment.PublicationLicenseFragment
import lt.quararo.publications.ui.fragment.PublicationsFilterFragment
import lt.quararo.publications.ui.fragment.PublicationsFragment
import lt.quararo.publications.ui.fragment.PublicationsSearchFragment
import lt.quararo.publications.ui.fragment.ThemesFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowStatFs
import stubs.server.StubServer

/**
 * The publications screens as the app joins them (its navigation graph, the deep links, the
 * buttons), against the stand-in server.
 */
@RunWith(AppTestRunner::class)
class PublicationsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own AppStart,
     * which finish tears down afterwards.
     */
    private val app = AppStart()
    /**
     * Assigned only by open. The helpers that touch it (top, navigate, the Robolectric activity
     * shadows) throw UninitializedPropertyAccessException if a test calls them before open.
     */
    private lateinit var activity: AppCompatActivity

    /** The stand-in with this test's data; the app reads its address when it first goes online. */
    @Before
    fun startServer() {
        // Every test passes the same temp file: the lazy data in the companion object is built
        // once per JVM and then reused.
        val url = StubServer.start(data = data)
        // Both addresses point at the same server, which is why the share test expects app.urlWeb
        // followed by the web path.
        System.setProperty("app.urlApi", url)
        System.setProperty("app.urlWeb", url)
    }

    /**
     * Runs after every test, including failed ones, so one test's app does not outlive it.
     */
    @After
    fun finish() = app.finish()

    /**
     * Resolves from Koin's global context at the moment of the call. GlobalContext.get throws if
     * Koin has not been started yet.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Signs in as the stand-in's first reader (the token stored as the sign-in screen stores it), then starts the app. */
    private fun open(signIn: Boolean = true) {
        // The credentials are set before launch so that the first screen already sees a signed-in
        // or anonymous reader.
        if (signIn) app.signIn() else get<CredentialsStorage>().setIsAnon(true)
        activity = app.launch().get() as AppCompatActivity
    }

    /** Runs the main looper, as the app's main thread would, until [condition] holds. */
    private fun await(condition: () -> Boolean) {
        // The deadline uses wall-clock time because the looper's clock is advanced artificially
        // below.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // check throws IllegalStateException with "Timed out", which fails the test.
            check(System.currentTimeMillis() < end) { "Timed out" }
            // Advances the paused main looper by one 16 ms frame, running any posted work that is
            // due. The sleep that follows gives background threads (network, disk) real time to
            // progress. For example, a condition that turns true on the third pass returns after
            // about 48 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    /** The screen on top: the innermost primary navigation fragment (root graph, tab, screen). */
    private fun top(): Fragment? {
        // The chain runs from the activity to the root NavHost, then to the tab's NavHost, then to
        // the screen. If the activity has no primary navigation fragment, the result is null.
        var shown = activity.supportFragmentManager.primaryNavigationFragment
        // Descends while a child primary fragment exists and returns the last non-null one when
        // the next step is null.
        while (true) shown = shown?.childFragmentManager?.primaryNavigationFragment ?: return shown
    }

    private inline fun <reified T : Fragment> screen(): T {
        // Also waits for the view, because a fragment can already be primary before onCreateView
        // has run and requireView would then throw.
        await { top() is T && top()!!.view != null }
        return top() as T
    }

    /**
     * Depth-first and in view order. A view that matches is returned without searching inside it,
     * so matches nested in a match are not listed.
     */
    private fun <V : View> View.all(type: Class<V>): List<V> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }

    /**
     * Navigates by deep link from the controller that owns the top screen, as the app's own links
     * do.
     */
    private fun navigate(uri: String) = NavHostFragment.findNavController(top()!!).navigate(Uri.parse(uri))

    /** Opens a publication by the deep link that the app's lists use, and waits for the server's data. */
    private fun publication(id: Int): PublicationFragment {
        navigate("elvis://elvis/publication/$id")
        // Waits for the fragment's loaded publication rather than for the fragment itself. An
        // older PublicationFragment, or one still loading, would not yet have this id.
        await { (top() as? PublicationFragment)?.publication?.id == id }
        return top() as PublicationFragment
    }

    /** The publication as the server now holds it for the signed-in reader. */
    private fun server(id: Int): Publication =
        runBlocking(Dispatchers.IO) { get<PublicationService>().getPublication(id).getRespToPublication()!! }

    /**
     * Buttons and other TextView subclasses count too, because all matches by instance.
     */
    private fun View.texts(): List<String> = all(TextView::class.java).map { it.text.toString() }

    /**
     * The cast assumes the list's adapter binds publications.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.titles(): List<String?> =
        (adapter as BindableUniViewAdapter<Publication>).getItems().mapNotNull { it.data?.title }

    /** The search screen once its list has loaded (header, filter chips, results). */
    private fun search(): PublicationsSearchFragment {
        val search = screen<PublicationsSearchFragment>()
        // The filter chip row is bound only once the search list has loaded, so the test waits for
        // it before using the header.
        await { search.viewBinding.recyclerView.all(BindableFilterView::class.java).isNotEmpty() }
        return search
    }

    /** What a pull on the list does: the layout's refresh listener runs. */
    private fun SwipeRefreshLayout.pull() =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun favouritesListPagesAndOpensAPublication() {
        open()
        val list = screen<PublicationsFragment>()
        val recycler = list.viewBinding.recyclerView
        // Waits for the first page to load.
        await { recycler.adapter!!.itemCount == 26 }
        // Scrolling to the last row of the first page makes the list request the next page.
        recycler.smoothScrollToPosition(25)
        // 1 + FAVOURITES = 32 rows once the second page has arrived.
        await { recycler.adapter!!.itemCount == 1 + FAVOURITES }
        assertEquals("Laimės žiburys", recycler.titles().last())
        // A pull loads the first page again.
        list.viewBinding.swipeToRefreshLayout.pull()
        await { recycler.adapter!!.itemCount == 26 }
        // Taps the first row's first child. The expected title has id 100 + 31 - 1 = 130, the last
        // id the companion's loop adds.
        recycler.all(PublicationsItemView::class.java).first().getChildAt(0).performClick()
        assertEquals("Kopija 130", publication(100 + FAVOURITES - 1).publication!!.title)
    }

    @Test
    fun searchRunsOnTheLocalCacheByTextAndVoiceAndTakesTheEditedFilter() {
        open()
        // Waits for the favourites list so that its publications are cached before the search
        // runs.
        await { screen<PublicationsFragment>().viewBinding.recyclerView.adapter!!.itemCount == 26 }
        // The format on the publication screen opens the search filtered by it.
        FragmentPublicationBinding.bind(publication(1).requireView()).publicationFormatWrap.performClick()
        var search = search()
        assertEquals(1, search.filter.format)
        val recycler = search.viewBinding.recyclerView
        val header = recycler.all(BindableSearchHeaderView::class.java).single()

        // The lite flavour searches the publications cached from the favourites list, one page.
        header.viewBinding.query.setText("Kopija 12")
        // The query "Kopija 12" matches the copies 120 to 129, which gives 10 titles.
        await { recycler.titles().size == 10 }
        assertTrue(recycler.titles().all { it!!.startsWith("Kopija 12") })

        header.viewBinding.buttonVoice.performClick()
        // Robolectric records the recognizer intent the voice button started. receiveResult then
        // returns a result for it as the recognizer would.
        val voice = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.action)
        shadowOf(activity).receiveResult(voice.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Kopija 130")))
        // The spoken text replaces the query, so only the exact title remains.
        await { recycler.titles() == listOf("Kopija 130") }

        // The filter screen loads the server's filters and hands the edited filter back.
        recycler.all(BindableFilterView::class.java).single().viewBinding.filterOpenBtn.performClick()
        // The filter screen is bound once it is on top. Its controls only appear after the
        // server's filters have loaded, hence the wait on filtersWrap.
        val filters = FragmentPublicationsFilterBinding.bind(screen<PublicationsFilterFragment>().requireView())
        await { filters.filtersWrap.isVisible }
        assertEquals(listOf("Lietuvių", "Anglų"), filters.selectLanguage.options.map { it.title })
        filters.textInputTitle.text = "Kliud"
        // Selects the language with id 2. The filter keeps this id, not the option's position.
        filters.selectLanguage.setValueById(2)
        // Applying the filter returns to the search. Its filter then carries the new title and
        // language and keeps the format set earlier.
        filters.filterBtn.performClick()
        search = search()
        assertEquals("Kliud", search.filter.title)
        assertEquals(2, search.filter.language)
        assertEquals(1, search.filter.format)
    }

    @Test
    fun aThemeOpensTheSearchOfItsGroup() {
        open()
        screen<PublicationsFragment>()
        // Navigates by graph id rather than by deep link.
        NavHostFragment.findNavController(top()!!).navigate(R.id.themes_navigation_graph)
        val themes = screen<ThemesFragment>().viewBinding.recyclerView
        await { themes.all(ThemeItemView::class.java).isNotEmpty() }
        // The seed's groups (9, 10, 11) are themes of the config.
        assertEquals(3, themes.all(ThemeItemView::class.java).size)
        themes.all(ThemeItemView::class.java).first().getChildAt(0).performClick()
        // The first theme opens the search filtered by its group, 9.
        assertEquals(9, search().filter.publicationGroup)
    }

    @Test
    fun publicationShowsTheServersDataAndItsActionsReachTheServer() {
        open()
        val screen = publication(1)
        val view = screen.requireView()
        val binding = FragmentPublicationBinding.bind(view)
        assertEquals("Kliudžiau", binding.publicationTitle.text.toString())
        assertTrue(view.texts().containsAll(listOf("Jonas Girinis", "klasika", "apsakymas", "Ona Skaitovė")))
        // The toggles show their counts as text: two related publications and one comment.
        assertEquals("2", binding.toggleRelations.count)
        assertEquals("1", binding.toggleComments.count)
        assertTrue(binding.buttonPlay.isVisible && !binding.buttonOrder.isVisible)

        // Four actions are started here without waiting in between. The await below then checks
        // that the server reflects all of them together.
        binding.buttonPublicationFavorite.performClick()
        binding.ratingWrap.findViewById<View>(lt.brisarex.R.id.btnStar4).performClick()
        val author = binding.publicationAuthorsWrap.all(FollowableItem::class.java).single()
        author.viewBinding.followBtn.performClick()
        // The speaker, followed in the seed data, is unfollowed from the info panel.
        val speaker = binding.contentPublicationInfo.all(FollowableItem::class.java).first { it.viewBinding.tvTitle.text == "Ona Skaitovė" }
        speaker.viewBinding.followBtn.performClick()
        // hasFollowed == false for the speaker confirms that the unfollow reached the server.
        await { server(1).let { it.hasFavorite == true && it.authors!![0].hasFollowed == true && it.speakers!![0].hasFollowed == false } }
        // The rating value changes only after the server's answer is shown, so it needs its own
        // wait.
        await { binding.ratingWrap.findViewById<TextView>(lt.brisarex.R.id.ratingValue).text == "4.0" }

        // Share (hidden in the lite flavour) offers the publication's web address.
        binding.buttonShare.performClick()
        // Sharing starts a chooser, and the share intent itself is nested in it as EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected text is the web address followed by the publication's path.
        assertEquals("${System.getProperty("app.urlWeb")}/leidiniai/1", share.getStringExtra(Intent.EXTRA_TEXT))

        // The author's name opens the search by author (the lite flavour leaves the name unclickable).
        assertFalse(author.viewBinding.tvTitle.isClickable)
        // Because the name is not clickable, the test calls the item's onClick handler directly
        // with its bound author.
        @Suppress("UNCHECKED_CAST")
        (author as FollowableItem<Author>).onClick!!(author.data)
        assertEquals("Jonas Girinis", search().filter.author)
    }

    @Test
    fun aPublicationIsDownloadedThenDeletedAndADownloadCanBeCancelled() {
        // Registers plenty of free blocks at the data directory, where downloads are sized and
        // stored.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        open()
        val context = RuntimeEnvironment.getApplication()
        var screen = publication(1)
        var binding = FragmentPublicationBinding.bind(screen.requireView())
        val files = screen.publication!!.files!!
        binding.buttonDownload.performClick()
        // The button's label switches to the delete text once every file has been saved.
        await { binding.buttonDownload.text == context.getString(lt.brisarex.R.string.publication_download_delete) }
        // Each of the publication's files must have a local copy; the !! fails the test if there
        // is no local path.
        assertTrue(files.all { it.getLocalFile(context, screen.publication!!)!!.exists() })

        binding.buttonDownload.performClick()
        // A second tap asks for confirmation, and the positive button confirms the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { binding.buttonDownload.text == context.getString(lt.brisarex.R.string.publication_download) }
        // The ?. counts a file with no local path as absent.
        assertTrue(files.none { it.getLocalFile(context, screen.publication!!)?.exists() == true })
        // Without room for twice the files' size nothing is fetched and the reader is told.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1, 1, 1)
        binding.buttonDownload.performClick()
        // Checked without waiting: the space check and its dialog run during the click itself.
        assertEquals(context.getString(lt.brisarex.R.string.download_space_failure),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Restores the free space for the rest of the test.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)

        // A second tap while the publication is queued cancels its download.
        screen = publication(3)
        binding = FragmentPublicationBinding.bind(screen.requireView())
        val downloads = get<DownloadManager>()
        binding.buttonDownload.performClick()
        // Polls without running the main looper. Completion or progress posted to the main thread
        // therefore cannot run, and the download stays queued for the second tap.
        while (!downloads.publicationsDownloadQueue.containsKey(3)) Thread.sleep(5)
        binding.buttonDownload.performClick()
        // Cancelling removes the queue entry during the click itself.
        assertFalse(downloads.publicationsDownloadQueue.containsKey(3))
        await { binding.buttonDownload.text == context.getString(lt.brisarex.R.string.publication_download) }

        // A BRF publication is saved where the reader picks, through the document picker.
        screen = publication(6)
        // For a BRF publication, the download button opens the system document picker instead of
        // downloading into app storage.
        FragmentPublicationBinding.bind(screen.requireView()).buttonDownload.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // The picker suggests the file name it received from the app.
        assertEquals("abecele.brf", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val target = Uri.parse("content://documents/saved.brf")
        val saved = ByteArrayOutputStream()
        // Any write the app makes to this Uri through the content resolver lands in saved.
        shadowOf(context.contentResolver).registerOutputStream(target, saved)
        // Returns the picked location as the picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(target))
        await { saved.size() > 0 }
        // Checks the start of the saved content, not its length.
        assertTrue(saved.toString().startsWith("BRAILIO ABECELE"))
    }

    @Test
    fun theLicenceScreenIssuesExtendsReturnsReservesAndCancels() {
        open()
        var binding = FragmentPublicationBinding.bind(publication(4).requireView())
        assertTrue(binding.buttonOrder.isVisible)
        binding.buttonOrder.performClick()
        val licence = FragmentPublicationLicenseBinding.bind(screen<PublicationLicenseFragment>().requireView())
        // Each step asserts that its button is shown, taps it, and waits until the refresh
        // indicator is off and the server or the screen shows the result.
        fun act(button: View, done: () -> Boolean) {
            assertTrue(button.isVisible)
            button.performClick()
            await { !licence.swipeToRefreshLayout.isRefreshing && done() }
        }
        // After ordering, the server holds an active licence and the screen offers return.
        act(licence.btnOrder) { server(4).activeUserLicense != null && licence.btnReturn.isVisible }
        // The expiry date is read before extending so the change can be detected.
        val expires = server(4).activeUserLicense!!.expiresAt
        act(licence.btnExtend) { server(4).activeUserLicense!!.expiresAt != expires }
        act(licence.btnReturn) { server(4).activeUserLicense == null && licence.btnOrder.isVisible }

        // Publication 8's only licence is held by another reader.
        activity.onBackPressedDispatcher.onBackPressed()
        binding = FragmentPublicationBinding.bind(publication(8).requireView())
        binding.buttonOrder.performClick()
        // The same fragment class is on top again, so the new licence screen is told apart from
        // the previous one by its root view.
        await { (top() as? PublicationLicenseFragment)?.view.let { it != null && it !== licence.root } }
        val reserve = FragmentPublicationLicenseBinding.bind(top()!!.requireView())
        assertTrue(reserve.btnReserve.isVisible)
        reserve.btnReserve.performClick()
        // Reserving sets the reader's active reservation on the server and swaps the button to
        // cancel.
        await { server(8).activeUserReservation == true && reserve.btnCancel.isVisible }
        reserve.btnCancel.performClick()
        await { server(8).activeUserReservation != true && reserve.btnReserve.isVisible }
    }

    @Test
    fun commentsAreListedAndWrittenAndARelatedPublicationOpens() {
        open()
        var binding = FragmentPublicationBinding.bind(publication(1).requireView())
        // The lite flavour hides the comments and the related publications; their toggles still work.
        assertFalse(binding.commentsWrap.isVisible || binding.relatedWrap.isVisible)
        // Tapping a toggle's first child expands its section.
        binding.toggleComments.getChildAt(0).performClick()
        assertTrue(binding.commentItemsWrap.isVisible)
        assertTrue(binding.commentItemsWrap.texts().contains("Puikus skaitymas."))
        // The single green button under the comments opens the comments screen.
        binding.commentItemsWrap.all(ButtonViewGreen::class.java).single().viewBinding.btn.performClick()

        val comments = screen<PublicationCommentsFragment>()
        val recycler = comments.viewBinding.recyclerView
        await { recycler.all(BindableSearchHeaderView::class.java).isNotEmpty() }
        assertTrue(recycler.texts().contains("Puikus skaitymas."))
        val header = recycler.all(BindableSearchHeaderView::class.java).single()
        header.viewBinding.query.setText("Labai patiko.")
        // The action button sends the query text as a comment. Clearing the field afterwards marks
        // success.
        header.viewBinding.buttonAction.performClick()
        await { header.viewBinding.query.text.isEmpty() }
        // The comment must have been stored on the server for publication 1.
        assertTrue(server(1).comments!!.any { it.body == "Labai patiko." })
        // Pulling the list down fetches the comments again.
        comments.viewBinding.swipeToRefreshLayout.pull()
        // After the refresh, the new comment appears among the fetched comments.
        await { recycler.texts().contains("Labai patiko.") }

        activity.onBackPressedDispatcher.onBackPressed()
        // The publication screen is bound again because going back may have recreated its view.
        binding = FragmentPublicationBinding.bind(screen<PublicationFragment>().requireView())
        binding.toggleRelations.getChildAt(0).performClick()
        val related = binding.relatedItemsWrap.all(PublicationsItemView::class.java)
        // Two related publications, matching the toggle's count of "2".
        assertEquals(2, related.size)
        related.first().getChildAt(0).performClick()
        // Tapping the first related row opens publication 2.
        assertEquals("Laimės žiburys", publication(2).publication!!.title)
    }

    @Test
    fun theSearchHeadersTakeAQuerySetBeforeTheyAreShownAndKeepOtherViewsPostedWork() {
        open()
        // Set before the header is shown, then typed on screen: reported once, with the last text.
        val header = SearchHeaderView(activity)
        val queries = mutableListOf<String>()
        header.onTextChangeCallback { queries += it }
        header.setQuery("Kopija")
        activity.addContentView(header, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        var otherWork = false
        // This runnable is posted on the same root view the header uses, to check that it still
        // runs.
        header.rootView.post { otherWork = true }
        header.setQuery("Kopija 12")
        // One second of looper time runs all pending work, including any deferred query reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly one report, carrying the text set last.
        assertEquals(listOf("Kopija 12"), queries)
        assertTrue(otherWork)
        // The comments' header is emptied after a comment is sent, also while it is scrolled off.
        val voice = activity.activityResultRegistry.register("voice", ActivityResultContracts.StartActivityForResult()) {}
        // reset is called on a header that is not attached; the test passes as long as it does not
        // throw.
        BindableSearchHeaderView<Comment>(activity, voice).reset()
    }

    @Test
    fun playOpensThePlayerWithThePublication() {
        open()
        FragmentPublicationBinding.bind(publication(1).requireView()).buttonPlay.performClick()
        val player = screen<PlayerFragment>()
        // The player screen is reached with the publication id and the player type in its
        // arguments.
        assertEquals(1, player.requireArguments().getInt("publicationId"))
        assertEquals(FormatTypeResolver.PlayerType.MEDIA, player.requireArguments().get("playerType"))
        // The audio publication is handed to the app's media player.
        await { GlobalContext.get().get<MediaPlayer>(named("media_player")).publication?.id == 1 }
    }

    @Test
    fun anAnonymousReaderIsAskedToLogIn() {
        open(signIn = false)
        // A publication with no files for this reader offers the log-in, and no favourite.
        val binding = FragmentPublicationBinding.bind(publication(101).requireView())
        assertFalse(binding.buttonPublicationFavorite.isVisible || binding.buttonPlay.isVisible)
        assertTrue(binding.buttonLogin.isVisible)
        binding.buttonLogin.performClick()
        // Done when the current destination belongs to the authorization graph.
        await { top()?.let { NavHostFragment.findNavController(it).currentDestination?.parent?.id } == lt.R.id.authorization_navigation_graph }
    }

    companion object {
        /**
         * The loop below adds copies up to id 100 + FAVOURITES - 1 = 130.
         */
        const val FAVOURITES = 31

        /**
         * The stand-in's seed data, with enough favourites of the first reader for a second page.
         */
        val data: File by lazy {
            // The path is resolved against the working directory of the test run.
            val json = JSONObject(File("stubs/server/data.json").readText())
            val pubs = json.getJSONArray("publications")
            val favorites = json.getJSONArray("favorites")
            // 101 until 131 adds 30 publications, with ids 101 to 130.
            for (id in 101 until 100 + FAVOURITES) {
                // Copies the third seed publication by re-parsing its text, so changing the id,
                // title and files does not alter the original.
                pubs.put(JSONObject(pubs.getJSONObject(2).toString()).put("id", id).put("title", "Kopija $id").put("files", JSONArray()))
                // Each copy becomes a favourite of user 1.
                favorites.put(JSONObject().put("user", 1).put("publication", id))
            }
            // The file is deleted when the JVM exits.
            File.createTempFile("pubs", ".json").apply { deleteOnExit(); writeText(json.toString()) }
        }
    }
}
