/*
 * Drives the app's start routing, its bottom tabs and the module deep links by launching through
 * AppStart against a local test server, which @Before starts and @After shuts down together with
 * the app. The private helpers walk one fragment chain: the root NavHostFragment in
 * mainNavigationContainer, its primary child BottomNavigationViewFragment, and that fragment's
 * primary child, the current tab's NavHostFragment. Each test first puts state into the Koin-held
 * CredentialsStorage (a token, the anonymous flag or nothing) and only then launches, so the start
 * sees that state. Every later check after a navigation runs settle or settleUntil first.
 */
package lt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.model.user.User
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.resolver.FormatTypeResolver
import lt.ui.fragment.BottomNavigationViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The app's start (S1), its tabs (S2) and the deep links between modules (S3). */
@RunWith(AppTestRunner::class)
class StartTest {

    /**
     * JUnit builds a new test instance for each method, so every test gets its own AppStart.
     */
    private val app = AppStart()
    /**
     * Set by startServer before each test; logIn uses it as the base of the login URL.
     */
    private lateinit var url: String

    @Before
    fun startServer() {
        // The returned base URL is kept for logIn.
        url = app.startServer()
    }

    @After
    fun finish() = app.finish()

    /**
     * Resolves T from the global Koin container. Tests call it before launching, so the container
     * must already exist once startServer has run.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * The casts fail if the activity is not an AppCompatActivity or if the container holds no
     * NavHostFragment.
     */
    private fun rootHost(activity: Activity) =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.mainNavigationContainer) as NavHostFragment

    private fun rootNav(activity: Activity) = rootHost(activity).navController

    /**
     * The root host's primary child is the fragment of its current destination, so this cast only
     * holds while the root is on the tabs screen.
     */
    private fun tabs(activity: Activity) =
        rootHost(activity).childFragmentManager.primaryNavigationFragment as BottomNavigationViewFragment

    /**
     * This is one level deeper: the tab container's primary child is the NavHostFragment of the
     * selected tab.
     */
    private fun tabNav(activity: Activity) =
        (tabs(activity).childFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /**
     * The !! throws if the controller has no graph yet.
     */
    private fun NavController.at() = currentDestination!!.id

    /** The screens on a back stack (its graphs aside): 1 when Back leaves the app. */
    private fun screens(navController: NavController) = navController.currentBackStack.value.count { it.destination !is NavGraph }

    /**
     * Logs in over plain HTTP with a form-encoded POST, as a client of the server would. It
     * returns the "token" field of the JSON reply, so callers get a token that the server accepts.
     */
    private fun logIn(email: String, password: String): String {
        val connection = URL("$url/api/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("email=${Uri.encode(email)}&password=$password".toByteArray()) }
        // The read throws an IOException if the server answers with an error status, and getString
        // throws if the reply has no token.
        return JSONObject(connection.inputStream.reader().readText()).getString("token")
    }

    @Test
    fun withoutTokenAndNotAnonymousTheStartEndsOnAuthorization() {
        // No token and no anonymous flag is stored here.
        val activity = app.launch().get()

        assertEquals(R.id.authorizationStartupFragment, rootNav(activity).at())
        // A count of 1 means authorization is the only screen, so Back leaves the app instead of
        // returning to an earlier start screen.
        assertEquals(1, screens(rootNav(activity)))
    }

    @Test
    fun anonymousTheStartEndsOnThePublicationsTab() {
        // The anonymous flag is set before launch, so the start skips authorization.
        get<CredentialsStorage>().setIsAnon(true)
        val activity = app.launch().get()

        assertEquals(R.id.fragmentBottomNavigationView, rootNav(activity).at())
        assertEquals(R.id.publicationsFragment, tabNav(activity).at())
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The selected item is the tab's graph id, not the id of its first screen.
        assertEquals(R.id.publications_navigation_graph, tabs.selectedItemId)
        val titles = AppStart.visibleTexts(tabs)
        val names = listOf(lt.brisarex.R.string.menu_home, lt.brisarex.R.string.menu_mypublications, lt.brisarex.R.string.menu_more)
        // The bar's visible texts must be the three menu strings in this order: home, my
        // publications, more.
        assertEquals(names.map { activity.getString(it) }, titles)
    }

    @Test
    fun withAStoredTokenTheUserIsLoadedAndTheTabsShow() {
        // The token comes from a real login, so the server accepts it when the user is checked at
        // start.
        get<CredentialsStorage>().setCredentials(Credentials(logIn("jonas@example.test", "Slaptazodis1")))
        val activity = app.launch().get()
        // The tab controller can only be reached once the tabs fragment exists, so the test waits
        // for it before reading anything.
        app.settleUntil { rootHost(activity).childFragmentManager.primaryNavigationFragment != null }

        assertEquals("jonas@example.test", get<UserRepository>().getLoadedUser()?.email)
        assertEquals(R.id.publicationsFragment, tabNav(activity).at())
    }

    @Test
    fun aFailingUserCheckLogsOut() {
        // The server does not know this token, so the user check at start is expected to fail.
        get<CredentialsStorage>().setCredentials(Credentials("no-such-token"))
        app.launch()
        // A null result fails the class-name assertion below instead of throwing here.
        val restart = app.awaitStartedActivity()

        assertNull(get<CredentialsStorage>().getCredentials())
        assertEquals("lt.ui.activity.MainActivity", restart?.component?.className)
    }

    @Test
    fun a401LogsOutThroughTheAppsCallbackWhenNothingElseMadeTheManager() {
        get<CredentialsStorage>().setCredentials(Credentials("no-such-token"))
        // The app is never launched here. Calling the repository straight on the IO dispatcher
        // shows that the logout and restart come from the callback the app hands to the network
        // layer.
        runBlocking(Dispatchers.IO) { get<UserRepository>().getUser() }
        val restart = app.awaitStartedActivity()

        assertNull(get<CredentialsStorage>().getCredentials())
        assertEquals("lt.ui.activity.MainActivity", restart?.component?.className)
    }

    /**
     * Publication 1 is opened in the publications tab, then the test switches to More and back.
     * The tab must still show that publication with its argument, and Back must pop only within
     * the tab.
     */
    @Test
    fun aTabSwitchKeepsEachTabsBackStack() {
        get<CredentialsStorage>().setIsAnon(true)
        val activity = app.launch().get() as AppCompatActivity
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // This navigation happens on the tab's own controller, so the root controller stays on the
        // tabs screen.
        tabNav(activity).navigate(R.id.action_publicationsFragment_to_publicationFragment, android.os.Bundle().apply { putInt("publicationId", 1) })
        app.settle()

        tabs.selectedItemId = R.id.more_navigation_graph
        app.settle()
        assertEquals(R.id.moreFragment, tabNav(activity).at())
        tabs.selectedItemId = R.id.publications_navigation_graph
        app.settle()
        assertEquals(R.id.publicationFragment, tabNav(activity).at())
        assertEquals(1, tabNav(activity).currentBackStackEntry!!.arguments!!.getInt("publicationId"))

        // Back is expected to pop the tab's stack while the root stays on the tabs screen.
        activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertEquals(R.id.publicationsFragment, tabNav(activity).at())
        assertEquals(R.id.fragmentBottomNavigationView, rootNav(activity).at())
    }

    @Test
    fun eachModuleDeepLinkOpensItsScreen() {
        get<CredentialsStorage>().setIsAnon(true)
        val activity = app.launch().get() as AppCompatActivity
        val navigator = get<ModuleNavigatorInterface>()
        // Runs one navigation and settles. It then checks the root destination and returns the
        // arguments of the root's current entry, which may be null.
        fun opened(destination: Int, open: () -> Unit): android.os.Bundle? {
            open()
            app.settle()
            assertEquals(destination, rootNav(activity).at())
            return rootNav(activity).currentBackStackEntry!!.arguments
        }

        opened(R.id.profileFragment) { navigator.navigateToProfile(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        // Back from the profile returns to the tabs screen on the root controller.
        assertEquals(R.id.fragmentBottomNavigationView, rootNav(activity).at())

        val player = opened(R.id.playerFragment) { navigator.navigateToPlayer(activity, 2, FormatTypeResolver.PlayerType.MEDIA) }
        assertEquals(2, player!!.getInt("publicationId"))
        // The player type travels as a Serializable argument next to the publication id.
        assertEquals(FormatTypeResolver.PlayerType.MEDIA, player.getSerializable("playerType"))

        val publication = opened(R.id.publicationFragment) { navigator.navigateToPublication(activity, Publication(id = 3)) }
        assertEquals(3, publication!!.getInt("publicationId"))
        // After the profile, player and publication links, the root back stack is expected to hold
        // a single screen, so those links do not pile up entries.
        assertEquals(1, screens(rootNav(activity)))

        opened(R.id.authorizationStartupFragment) { navigator.navigateToAuthorization(activity) }
        // Without a user the registration link opens step 2. With a user carrying a personal code
        // it opens the other form.
        opened(R.id.registerFormStep2Fragment) { navigator.navigateToRegisterComplete(activity, null) }
        opened(R.id.registerFormViispFragment) { navigator.navigateToRegisterComplete(activity, User(personalCode = "39001010000")) }
        // After authorization the root returns to the tabs screen.
        opened(R.id.fragmentBottomNavigationView) { navigator.navigateAfterAuthorization(activity) }

        // The links that the tabs' screens follow on their own controller.
        tabNav(activity).navigate(Uri.parse("elvis://elvis/publications_search?author=1"))
        app.settle()
        // The author query parameter must still match the search screen's deep link on the tab
        // controller.
        assertEquals(R.id.publicationsSearchFragment, tabNav(activity).at())

        // navigateToInitial takes no activity and is expected to start MainActivity again, read
        // here through the shadow application.
        navigator.navigateToInitial()
        app.settle()
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("lt.ui.activity.MainActivity", restart?.component?.className)
        // Tests the CLEAR_TASK bit alone, so other flags on the intent do not matter.
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
