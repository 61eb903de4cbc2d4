/*
 * Robolectric tests that start the app through AppStart against its local server and sign in as
 * its first reader. They then open the profile menu through ModuleNavigator and drive each screen
 * by tapping rows found by their displayed text. Every test starts with openProfile, which signs
 * in, runs optional setup, launches the activity and waits until the menu is filled. screen<T>()
 * waits until T is the resumed primary fragment of the main NavHostFragment. All waiting goes
 * through awaitMain, which idles the main looper for up to 20 s. Results are checked both on
 * screen and through repositories taken from Koin's GlobalContext.
 */
package lt.quararo.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lt.AppStart
import lt.AppTestRunner
import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.repository.messages.MessagesRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.ui.input.TextInput
import lt.quararo.profile.databinding.FragmentChangePasswordBinding
import lt.quararo.profile.databinding.FragmentMessageBinding
import lt.quararo.profile.databinding.FragmentNewslettersBinding
import lt.quararo.profile.databinding.FragmentProfileEditBinding
import lt.quararo.profile.ui.fragment.ChangePasswordFragment
import lt.quararo.profile.ui.fragment.MessageFragment
import lt.quararo.profile.ui.fragment.MessagesFragment
import lt.quararo.profile.ui.fragment.MyYearFragment
import lt.quararo.profile.ui.fragment.NewslettersFragment
import lt.quararo.profile.ui.fragment.ProfileEditFragment
import lt.quararo.profile.ui.fragment.ProfileFragment
import lt.quararo.profile.ui.fragment.ProfileViewFragment
import lt.quararo.publications.ui.fragment.PublicationFragment
import lt.ui.fragment.BottomNavigationViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The profile's screens (R1-R8) from the app's start, reached as the app reaches them (the
 * profile_navigation_graph deep link of ModuleNavigator), against the stand-in server, signed in
 * as its first reader.
 */
@RunWith(AppTestRunner::class)
class ProfileTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own AppStart.
     */
    private val app = AppStart()
    /**
     * This is assigned in openProfile and reassigned after logout to the restarted activity.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun startServer() {
        // The server is started before each test, and finish() shuts things down after it.
        app.startServer()
    }

    @After
    fun finish() = app.finish()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * This blocks the test thread until the suspend call finishes on Dispatchers.IO.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper, as the app's main thread would, until the condition holds. */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // Past the 20 s deadline, check throws IllegalStateException("Timed out").
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The pause lets work on other threads progress between idles of the main looper.
            Thread.sleep(10)
        }
    }

    /** Signs in as the sign-in screen does, starts the app and opens the profile's menu by its deep link. */
    private fun openProfile(before: () -> Unit = {}): ProfileFragment {
        app.signIn()
        // Setup runs after sign-in but before launch, so data it creates is there when the first
        // screens load.
        before()
        activity = app.launch().get() as AppCompatActivity
        screen<BottomNavigationViewFragment>()
        get<ModuleNavigatorInterface>().navigateToProfile(activity)
        // The menu counts as ready once the messages row has been bound.
        return screen<ProfileFragment>().also { menu -> awaitMain { row(menu.viewBinding.recyclerView, "profile_messages") != null } }
    }

    private inline fun <reified T : Fragment> screen(): T {
        lateinit var found: T
        awaitMain {
            // The as? cast gives null while another destination is primary, and takeIf filters out
            // a fragment that is not yet resumed, so the wait goes on.
            val host = activity.supportFragmentManager.findFragmentById(lt.R.id.mainNavigationContainer) as NavHostFragment
            (host.childFragmentManager.primaryNavigationFragment as? T)?.takeIf { it.isResumed }?.also { found = it } != null
        }
        return found
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws. row() catches
     * that.
     */
    private fun string(name: String) = activity.getString(activity.resources.getIdentifier(name, "string", activity.packageName))

    /** The row of a list that shows the text of the named string, or any other given text. */
    private fun row(list: RecyclerView, text: String): View? {
        // A string resource name is replaced by its text. Anything else, such as "Ačiū", is
        // matched literally.
        val wanted = runCatching { string(text) }.getOrDefault(text)
        // Only attached children are searched, so rows outside the list's visible area are not
        // found until the list is scrolled to them.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(wanted) }
    }

    /**
     * This walks the view tree depth-first. EditText is a TextView, so its content is included as
     * well.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The value of a row of the profile's data. */
    private fun value(view: View, row: Int) = view.findViewById<View>(row).findViewById<TextView>(R.id.tvValue).text.toString()

    /** Taps an item of the profile's menu once it shows. */
    private fun open(item: String) {
        val menu = screen<ProfileFragment>().viewBinding.recyclerView
        awaitMain { row(menu, item) != null }
        (row(menu, item) as ViewGroup).getChildAt(0).performClick()
    }

    /** Answers the picker the screen has just opened with a new file (a content URI with its name). */
    private fun pick(name: String) {
        // The file's content is its own name.
        val file = File(activity.filesDir, name).apply { writeText(name) }
        // FileProvider keeps the first test's files folder for good: each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The authority is the package name plus ".provider". The same file yields a content URI.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        // Read as a stream of its own: closing the provider's file descriptor fails under Robolectric.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // This takes the last activity started for a result, so pick() must follow the tap that
        // opened the picker. The RESULT_OK reply carries the URI as its data.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun theMenuCountsUnreadThreads() {
        val menu = openProfile()
        val messages = row(menu.viewBinding.recyclerView, "profile_messages")!!
        // The messages row shows the count 1.
        assertTrue(texts(messages).contains("1"))
    }

    @Test
    fun logoutEndsTheSessionAndTheAppStartsAgainOnAuthorization() {
        val menu = openProfile().viewBinding.recyclerView
        // Scrolling to the last item makes the logout row attached, so row() can find it.
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        awaitMain { row(menu, "more_logout") != null }
        row(menu, "more_logout")!!.findViewById<View>(lt.brisarex.R.id.btn).performClick()
        // The next activity the app starts is returned as its intent.
        val restart = app.awaitStartedActivity()

        assertNull(get<CredentialsStorage>().getCredentials())
        assertNull(get<UserRepository>().getLoadedUser())
        // The restarted activity is built from the class named in the intent, together with that
        // intent.
        activity = Robolectric.buildActivity(Class.forName(restart!!.component!!.className) as Class<out Activity>, restart).setup().get() as AppCompatActivity
        val root = activity.supportFragmentManager.findFragmentById(lt.R.id.mainNavigationContainer) as NavHostFragment
        // With no credentials left, the app's start destination is the authorization screen.
        awaitMain { root.navController.currentDestination?.id == lt.R.id.authorizationStartupFragment }
    }

    @Test
    fun theProfileShowsTheUsersData() {
        openProfile()
        open("profile_data_view")
        val view = screen<ProfileViewFragment>().requireView()
        // The name is empty until the user's data has loaded.
        awaitMain { view.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
        assertEquals("Jonas Jonaitis", view.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("jonas@example.test", value(view, R.id.emailWrap))
        assertEquals("39001010000", value(view, R.id.codeWrap))
        assertEquals("Centrinė biblioteka", value(view, R.id.libraryWrap))
        assertEquals(string("action_yes"), value(view, R.id.physicalWrap))
        // The expected country is the LT locale's country name in the default locale.
        assertEquals(Locale("", "LT").displayCountry, value(view, R.id.countryWrap))
    }

    @Test
    fun anEditIsSavedWithItsFilesAndReadBack() {
        openProfile()
        open("profile_data_edit")
        val edit = screen<ProfileEditFragment>()
        val form = FragmentProfileEditBinding.bind(edit.requireView())
        // The form's selects have values once the library options are loaded and refreshing has
        // stopped.
        awaitMain { form.selectUserLibrary.options.isNotEmpty() && !form.swipeToRefreshLayout.isRefreshing }
        // The initial values are country "LT", library 1 and disability "visual".
        assertEquals(listOf("LT", 1, "visual"), listOf(form.selectInputCountry, form.selectUserLibrary, form.selectNatureOfDisability).map { it.value?.id })
        form.textInputPhone.text = "+37060000099"
        form.selectInputCountry.value = form.selectInputCountry.options.first { it.id == "LV" }
        form.selectUserLibrary.value = form.selectUserLibrary.options.first { it.id == 2 }
        form.selectNatureOfDisability.value = form.selectNatureOfDisability.options.first { it.id == "reading" }
        form.fileInputPhoto.findViewById<View>(lt.brisarex.R.id.btn).performClick()
        pick("photo.png")
        form.fileInputDocument.findViewById<View>(lt.brisarex.R.id.btn).performClick()
        pick("pazyma.pdf")
        form.buttonUpdate.performClick()
        // The button is enabled again once saving has finished.
        awaitMain { form.buttonUpdate.isEnabled }

        // Back leads to the menu, where the view screen is opened fresh to read the saved data.
        activity.onBackPressedDispatcher.onBackPressed()
        open("profile_data_view")
        val view = screen<ProfileViewFragment>().requireView()
        val documents = view.findViewById<ViewGroup>(R.id.documentsItemsWrap)
        awaitMain { documents.childCount > 0 }
        assertEquals("+37060000099", value(view, R.id.phoneWrap))
        assertEquals(Locale("", "LV").displayCountry, value(view, R.id.countryWrap))
        assertEquals("Kauno filialas", value(view, R.id.libraryWrap))
        // Only the document is listed among the documents. The photo is checked through
        // profilePhoto below.
        assertEquals(listOf("pazyma.pdf"), texts(documents))
        val user = get<UserRepository>().getLoadedUser()!!
        assertEquals("reading", user.natureOfDisability)
        assertTrue(user.profilePhoto!!.contains("/photo.png"))
    }

    @Test
    fun thePasswordChangesAndAWrongCurrentOneIsShownOnItsField() {
        openProfile()
        open("profile_password_edit")
        val form = FragmentChangePasswordBinding.bind(screen<ChangePasswordFragment>().requireView())
        // Each submit waits until the update button is enabled again before returning.
        fun submit(current: String) {
            form.textInputCurrentPassword.text = current
            form.textInputPassword.text = "Naujas1234"
            form.textInputPasswordRepeat.text = "Naujas1234"
            form.buttonUpdate.performClick()
            awaitMain { form.buttonUpdate.isEnabled }
        }
        submit("Neteisingas1")
        assertEquals("Neteisingas slaptažodis.", form.textInputCurrentPassword.tvError.text.toString())

        submit("Slaptazodis1")
        assertTrue(form.textInputCurrentPassword.tvError.text.isNullOrEmpty())
        // Signing in with the new password through the repository confirms the change was saved.
        val relogin = io { get<AuthorizationRepository>().loginWithCredentials("jonas@example.test", "Naujas1234") }
        assertTrue(relogin is ServiceResponse.Success)
    }

    @Test
    fun newslettersAreSaved() {
        openProfile()
        open("profile_newsletters")
        val form = FragmentNewslettersBinding.bind(screen<NewslettersFragment>().requireView())
        // Email starts switched on, so only SMS changes.
        assertTrue(form.switchEmail.isChecked)
        form.switchSms.performClick()
        awaitMain { get<UserRepository>().getLoadedUser()?.subscribedSms == true }
        // getUserData reads the user again, so this checks the saved value, not only the loaded
        // copy.
        assertEquals(true, io { get<UserRepository>().getUserData() }!!.subscribedSms)
    }

    @Test
    fun aThreadIsStartedWithItsSubject() {
        openProfile()
        open("profile_messages")
        val list = screen<MessagesFragment>().viewBinding.recyclerView
        awaitMain { row(list, "messages_write_action") != null }
        (row(list, "messages_write_action")!!.findViewById<View>(lt.brisarex.R.id.btn)).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The subject goes into the dialog, and the positive button opens the new thread's chat.
        dialog.findViewById<TextInput>(R.id.edSubject).text = "Apie naujienas"
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val chat = FragmentMessageBinding.bind(screen<MessageFragment>().requireView())
        chat.edMessage.setText("Kada bus naujienų?")
        chat.buttonSend.performClick()
        awaitMain { row(chat.recyclerView, "Kada bus naujienų?") != null }
        val threads = io { get<MessagesRepository>().getThreads() }!!
        // The first thread in the list is expected to be the new one.
        assertEquals("Apie naujienas", threads.first().subject)
    }

    @Test
    fun aReplyCarriesItsAttachmentAndTheThreadRefreshes() {
        openProfile()
        open("profile_messages")
        val list = screen<MessagesFragment>().viewBinding.recyclerView
        // The wait makes sure a third child exists before it is tapped.
        awaitMain { list.childCount > 2 }
        list.getChildAt(2).let { (it as ViewGroup).getChildAt(0).performClick() }

        val chat = FragmentMessageBinding.bind(screen<MessageFragment>().requireView())
        // The thread's earlier reply has to be shown before typing starts.
        awaitMain { row(chat.recyclerView, "Taip, naujų knygų bus netrukus.") != null }
        chat.edMessage.setText("Ačiū")
        chat.buttonAttach.performClick()
        pick("priedas.txt")
        chat.buttonSend.performClick()
        // The attachment's name appears in the chat once the reply is sent.
        awaitMain { row(chat.recyclerView, "priedas.txt") != null }
        assertTrue(row(chat.recyclerView, "Ačiū") != null)

        // A reply sent from elsewhere shows at the next refresh, ten seconds on.
        val thread = io { get<MessagesRepository>().getThreads() }!!.first()
        // This reply is sent through the repository, not through the screen.
        io { get<MessagesRepository>().replayMessage(activity, thread, "Iš kito įrenginio", null) }
        shadowOf(Looper.getMainLooper()).idle()
        // Idling without moving the clock leaves the chat unrefreshed, so the new reply is not
        // shown yet.
        assertNull(row(chat.recyclerView, "Iš kito įrenginio"))
        // Moving the clock forward 10 s lets the refresh run, and the reply appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        awaitMain { row(chat.recyclerView, "Iš kito įrenginio") != null }
    }

    @Test
    fun myYearShowsTheYearsFigures() {
        // This history is created before launch, so the year's figures include it.
        openProfile { io { get<PublicationRepository>().createHistory(8, 0, 7200) } }
        open("profile_my_year")
        val list = screen<MyYearFragment>().viewBinding.recyclerView
        awaitMain { list.findViewById<View>(R.id.tvBooksReadValue) != null }
        val booksRead = list.findViewById<TextView>(R.id.tvBooksReadValue)
        // The count is 1 for this year and 3 for all time, on the same TextView.
        assertEquals("1", booksRead.text.toString())
        list.findViewById<View>(R.id.buttonAllTime).performClick()
        assertEquals("3", booksRead.text.toString())
        list.findViewById<View>(R.id.buttonByYear).performClick()
        // The duration row is further down, so the list is scrolled to it first.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitMain { list.findViewById<View>(R.id.tvDurationValue) != null }
        assertEquals("2", list.findViewById<TextView>(R.id.tvDurationValue).text.toString())

        // The year's longest read book opens on its publication's page.
        list.scrollToPosition(0)
        awaitMain { row(list, "profile_myyear_longest_read_book") != null }
        (row(list, "profile_myyear_longest_read_book") as ViewGroup).getChildAt(0).performClick()
        // The publication screen opens with the book's id, 8.
        assertEquals(8, screen<PublicationFragment>().requireArguments().getInt("publicationId"))
    }
}
