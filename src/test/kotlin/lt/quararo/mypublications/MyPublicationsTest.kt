/*
 * Drives the My publications tab end to end: each test starts the app's server, signs in, launches
 * the activity, selects the tab, and then taps menu entries, rows, dialogs and the search as a
 * reader would. After each UI action the paused main looper is settled or awaited, and results are
 * checked on screen (row titles, adapter items, destinations) and against repositories taken from
 * the app's Koin context, called on the IO dispatcher. openTab must run first, because every
 * helper reads the nested nav host and controller that it stores.
 */
package lt.quararo.mypublications

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lt.AppStart
import lt.AppTestRunner
import lt.brisarex.R
import lt.brisarex.data.model.publication.Author
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.data.network.service.MyPublicationService
import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.view.EmptyListView
import lt.brisarex.ui.view.OptionTypeItemView
import lt.brisarex.ui.view.PublicationsItemView
import lt.ui.fragment.BottomNavigationViewFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import lt.quararo.mypublications.R as Ids

/**
 * The My publications tab against the stand-in server, signed in as its first reader (favourite 2,
 * history on 1 and 4, follows speaker 1). The build is the lite one, so the server's lists hold
 * audio publications only (1 "Kliudžiau", 8 "Marti", and 9-13 of speaker 1).
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class MyPublicationsTest {

    /**
     * One AppStart per test instance: openTab starts its server and signs in, and finish tears it
     * down.
     */
    private val app = AppStart()
    /**
     * Set in openTab to the controller of the tab's own nested host, so destinations are those of
     * the my-publications graph.
     */
    private lateinit var navController: NavController
    private lateinit var host: NavHostFragment

    /** Signs in as the stand-in's first reader, starts the app and opens the tab. */
    @Before
    fun openTab() {
        app.startServer()
        app.signIn()
        // launch returns an activity controller; get() gives the activity it created.
        val activity = app.launch().get() as AppCompatActivity
        val root = activity.supportFragmentManager.findFragmentById(lt.R.id.mainNavigationContainer) as NavHostFragment
        // The bottom-navigation fragment becomes primary only after the looper runs, and the tab's
        // nested host cannot be found before that.
        awaitMain { root.childFragmentManager.primaryNavigationFragment is BottomNavigationViewFragment }
        // Setting selectedItemId acts like tapping the tab, which navigates to the my-publications
        // graph.
        activity.findViewById<BottomNavigationView>(lt.R.id.bottomNavigationView).selectedItemId =
            lt.R.id.my_publications_navigation_graph
        settle()
        // Two levels down: the main host's primary fragment is the bottom-navigation fragment, and
        // its own primary fragment is the tab's NavHostFragment.
        host = root.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as NavHostFragment
        navController = host.navController
    }

    @After
    fun finish() = app.finish()

    /**
     * Resolves from the running app's Koin context, so tests use the same repository instances as
     * the screens.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Blocks the test thread until a suspending call finishes on Dispatchers.IO, leaving the main
     * looper paused.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main thread (its clock too, for the screens' debounces) until the condition holds. */
    private fun awaitMain(condition: () -> Boolean) {
        // Twenty seconds of wall time. Each pass moves the main clock on 150 ms and sleeps 10 ms,
        // so a 300 ms debounce is passed after two passes.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            settle(1)
            Thread.sleep(10)
        }
    }

    /**
     * Read again on each access, because navigating replaces the shown fragment.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Each repetition advances the main looper's clock by 150 ms and runs whatever falls due; the
     * default of three covers 450 ms.
     */
    private fun settle(times: Int = 3) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    private fun recycler() = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Only attached children count, so rows outside the laid-out area are missing; listed() reads
     * the adapter instead.
     */
    private fun rows() = recycler().children.filterIsInstance<PublicationsItemView>().toList()

    /** A row's own title (its authors' links hold views of the same id). */
    private fun PublicationsItemView.title() =
        (findViewById<ViewGroup>(R.id.publicationCard).children.first { it.id == R.id.title } as TextView).text.toString()

    private fun titles() = rows().map { it.title() }

    /** The titles that the list's adapter holds, shown or not. */
    @Suppress("UNCHECKED_CAST")
    private fun listed() = (recycler().adapter as BindableUniViewAdapter<Publication>).getItems().mapNotNull { it.data?.title }

    /**
     * An empty expectation matches only once the EmptyListView row shows, so a list that has not
     * loaded yet is not taken for an emptied one.
     */
    private fun awaitTitles(vararg expected: String) = awaitMain {
        titles() == expected.toList() && (expected.isNotEmpty() || recycler().children.any { it is EmptyListView<*> })
    }

    /** Taps the menu's entry of that title, as a reader does. */
    private fun openList(title: Int) {
        // Lists are opened from the menu, so any other destination is popped first; this assumes a
        // list is one level below the menu.
        if (navController.currentDestination?.id != Ids.id.myPublicationsFragment) navController.popBackStack()
        settle()
        val text = RuntimeEnvironment.getApplication().getString(title)
        // Matches the entry by its shown text, resolved from the string resource, and clicks the
        // entry's first child rather than the entry.
        recycler().children.filterIsInstance<OptionTypeItemView>()
            .first { it.findViewById<TextView>(R.id.tvTitle).text == text }.getChildAt(0).performClick()
        settle()
    }

    /** Taps the row's delete and answers the question with yes. */
    private fun delete(title: String) {
        // Throws NoSuchElementException if no shown row has that title; the dialog's positive
        // button confirms the deletion.
        rows().first { it.title() == title }
            .findViewById<View>(R.id.buttonDelete).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * Keeps only the ids of the server's list of that type; a non-Success response fails the cast.
     */
    private fun server(type: PublicationsType): List<Int?> =
        (io { get<MyPublicationRepository>().getMyPublications(type) } as ServiceResponse.Success).result.data.map { it.id }

    /**
     * The !! makes an unknown id fail the test at once.
     */
    private fun publication(id: Int): Publication = io { get<PublicationRepository>().getPublication(id) }!!

    @Test
    fun theMenuOpensEveryListAndTheSearch() {
        // Each menu title paired with the destination its tap must reach; openList returns to the
        // menu between entries.
        val lists = listOf(
            R.string.mypublications_readings to Ids.id.myReadingsPublicationsFragment,
            R.string.mypublications_favorites to Ids.id.myFavoritesPublicationsFragment,
            R.string.mypublications_downloaded to Ids.id.myDownloadedPublicationsFragment,
            R.string.mypublications_history_publications to Ids.id.myHistoryPublicationsFragment,
            R.string.mypublications_favorite_authors_publications to Ids.id.myFavoriteAuthorsPublicationsFragment,
            R.string.mypublications_favorite_speakers_publications to Ids.id.myFavoriteSpeakersPublicationsFragment,
        )
        lists.forEach { (title, destination) ->
            openList(title)
            assertEquals(destination, navController.currentDestination?.id)
        }

        // Back on the menu, whose own search button opens the search.
        navController.popBackStack()
        settle()
        screen.requireView().findViewById<View>(R.id.search).performClick()
        settle()
        assertEquals(Ids.id.myPublicationsSearchFragment, navController.currentDestination?.id)
        // The search is opened with isDownloadVisible set to true in its arguments.
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getBoolean("isDownloadVisible"))
    }

    @Test
    fun readingsAndHistoryShowTheServersListsAndEachRemoves() {
        // The server's readings are the publications of the history; the lite build lists the audio ones.
        io { get<PublicationRepository>().createHistory(8, 0, 60) }
        // History now holds 8 besides 1 and 4; 4 is not audio, so the list shows Marti, then
        // Kliudžiau.
        openList(R.string.mypublications_readings)
        awaitTitles("Marti", "Kliudžiau")
        delete("Marti")
        awaitTitles("Kliudžiau")
        // After the delete, only id 1 is left on the server's readings.
        assertEquals(listOf<Int?>(1), server(PublicationsType.Readings))

        // Marti's removal from readings took it out of the history too, so only Kliudžiau is left
        // there.
        openList(R.string.mypublications_history_publications)
        awaitTitles("Kliudžiau")
        delete("Kliudžiau")
        awaitTitles()
        // Checked on the server, not only on screen.
        assertEquals(emptyList<Int>(), server(PublicationsType.History))
    }

    @Test
    fun favouritesShowTheServersAndRemove() {
        // Favourite 2 is not audio, so with 8 added the list shows Marti alone.
        io { get<PublicationRepository>().toggleFavorite(8, true) }
        // Asked for without a format, the favourites of every format come.
        assertTrue(io { get<MyPublicationService>().getMyFavoritePublications() }.data.any { it.id == 8 })
        openList(R.string.mypublications_favorites)
        awaitTitles("Marti")

        delete("Marti")
        awaitTitles()
        assertEquals(emptyList<Int>(), server(PublicationsType.Favorites))
    }

    @Test
    fun downloadedComeFromRoomAndDeleteRemovesFilesAndTheServersEntry() {
        // The download is recorded in Room and a file written into its directory, so the delete
        // has both a record and files to remove.
        val marti = publication(8)
        io { get<PublicationRepository>().addDownloadedPublication(marti) }
        val dir = File(marti.getAbsoluteDownloadDir(RuntimeEnvironment.getApplication())).apply { mkdirs() }
        File(dir, "1.mp3").writeText("audio")
        // The server's downloaded list is built from that Room record, so it already holds 8.
        assertEquals(listOf<Int?>(8), server(PublicationsType.Downloaded))

        openList(R.string.mypublications_downloaded)
        awaitTitles("Marti")

        delete("Marti")
        awaitTitles()
        // The delete removes the whole download directory, not only the file in it.
        assertFalse(dir.exists())
        assertEquals(emptyList<Publication>(), io { get<MyPublicationRepository>().getDownloadedPublications() })
        assertEquals(emptyList<Int>(), server(PublicationsType.Downloaded))
    }

    @Test
    fun followedSpeakersComeAPageAtATimeAndAPullReloadsThemAndFollowedAuthorsShow() {
        openList(R.string.mypublications_favorite_speakers_publications)
        // Six titles fill the first page; the seventh arrives only with the next page.
        val firstPage = listOf("Kliudžiau", "Marti", "Rudens naktis", "Upės daina", "Senas malūnas", "Vėjo pasaka")
        awaitMain { listed() == firstPage }
        // Scrolled to the end, the list asks for its next page; a pull loads the first page again.
        recycler().smoothScrollToPosition(firstPage.size)
        awaitMain { listed() == firstPage + "Žiemos takas" }
        val swipe = screen.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh replaces the list with the first page instead of appending to it.
        awaitMain { listed() == firstPage }

        // Following author 4 brings Marti into the followed authors' list.
        io { get<PublicationRepository>().toggleAuthor(Author(id = 4), true) }
        openList(R.string.mypublications_favorite_authors_publications)
        awaitTitles("Marti")
    }

    @Test
    fun theSearchFindsMyPublicationsAndOpensOneWithItsDownloadFlag() {
        // The lite build searches the publications kept on the device.
        io { get<PublicationRepository>().addDownloadedPublication(publication(1)) }
        screen.requireView().findViewById<View>(R.id.search).performClick()
        settle()

        // The query field is itself a recycler row and appears once the search screen binds it.
        awaitMain { recycler().children.any { it.findViewById<EditText>(R.id.query) != null } }
        recycler().findViewById<EditText>(R.id.query).setText("Kliudžiau")
        awaitTitles("Kliudžiau")

        // The tap goes to the row's first child, which opens the publication.
        rows().single().getChildAt(0).performClick()
        settle()
        assertEquals(Ids.id.publicationFragment, navController.currentDestination?.id)
        // The publication screen is reached by a deep link, so the flag arrives as the string
        // "true" in a query parameter of the link's URI.
        val link = navController.currentBackStackEntry!!.arguments!!
            .getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)!!.data!!
        assertEquals("true", link.getQueryParameter("isDownloadVisible"))
    }
}
