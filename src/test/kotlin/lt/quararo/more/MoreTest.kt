/*
 * Robolectric tests of the More tab in the full app. Each test starts the server, then opens the
 * tab through openMore, either anonymous or signed in, and taps rows by their visible text. It
 * then checks the screens, stored settings or intents that follow. The controller field is set by
 * openMore and activity reads through it, so every helper targets the launched activity. tap goes
 * from a matching visible TextView up to the nearest ancestor with a click listener, so it works
 * whether the row or its label listens. Intents for outside apps are read back from the
 * application's record of started activities.
 */
package lt.quararo.more

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import lt.AppStart
import lt.AppTestRunner
import lt.Config
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.ui.input.TextInput
import lt.quararo.more.ui.view.FaqGroupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig
import lt.brisarex.R as UiR

/** The More tab from the app's start, against the stand-in server. */
@RunWith(AppTestRunner::class)
@RobolectricConfig(qualifiers = "w360dp-h1400dp")
class MoreTest {

    /**
     * JUnit builds a new instance per test, so each test has its own AppStart.
     */
    private val app = AppStart()
    /**
     * Set only by openMore. Reading activity before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<Activity>
    private val activity get() = controller.get()

    /**
     * Only the server starts here. Each test launches the app itself through openMore, because the
     * sign-in or anonymous flag has to be stored before launch.
     */
    @Before
    fun startServer() {
        app.startServer()
    }

    @After
    fun finish() = app.finish()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Starts the app, anonymous or signed in as the stand-in's first reader, and opens the More tab. */
    private fun openMore(signedIn: Boolean = false) {
        // Stored before launch so the app starts past authorization. selectMoreTab then waits for
        // the bottom navigation to appear.
        if (signedIn) {
            app.signIn()
        } else {
            get<CredentialsStorage>().setIsAnon(true)
        }
        controller = app.launch()
        selectMoreTab()
    }

    private fun selectMoreTab() {
        // The main screen may appear only after startup work, so this waits until the bottom
        // navigation is in the layout.
        app.settleUntil { activity.findViewById<View>(lt.R.id.bottomNavigationView) != null }
        // Setting selectedItemId selects the More item just as a tap on it would.
        find<BottomNavigationView>(lt.R.id.bottomNavigationView).selectedItemId = lt.R.id.more_navigation_graph
        app.settle()
    }

    /**
     * The !! fails the test when the id is not in the current layout.
     */
    private fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!

    private fun texts() = AppStart.visibleTexts(activity.window.decorView)

    /**
     * Depth-first, each parent before its children. A hidden view drops its whole subtree, since
     * isShown is false for it and all its descendants.
     */
    private fun shown(view: View = activity.window.decorView): List<View> =
        if (!view.isShown) emptyList() else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /** Taps the [index]th row on the screen that shows [text], where it listens for taps. */
    private fun tap(text: String, index: Int = 0, settle: () -> Boolean = { true }) {
        // index counts matches in depth-first order. An index past the last match throws
        // IndexOutOfBoundsException.
        var view: View? = shown().filter { it is TextView && it.text.toString() == text }[index]
        // Climbs parents until one has a click listener. Reaching a parent that is not a View ends
        // with null, and the !! fails.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // settle runs first; settleUntil then waits for screens that load content asynchronously.
        // The default condition is already true.
        app.settle()
        app.settleUntil(settle)
    }

    /**
     * Looks the label up as a string resource, so taps match the text as displayed.
     */
    private fun tap(id: Int, settle: () -> Boolean = { true }) = tap(activity.getString(id), settle = settle)

    /**
     * Removes and returns the next started activity, or null when none was started since the last
     * call.
     */
    private fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theMenuListsItsScreensWithTheVersionAndTheUser() {
        openMore(signedIn = true)

        val rows = listOf(UiR.string.more_accessibility_settings, UiR.string.more_contacts, UiR.string.more_rules,
            UiR.string.more_help, UiR.string.more_social, UiR.string.more_about, UiR.string.more_logout).map { activity.getString(it) }
        // The logout row names the user; the footer shows the version and the user again.
        val footer = listOf("<jonas@example.test>, #1", "${Config.versionName} (${Config.versionCode})", "<jonas@example.test>, #1")
        // Starts at the More title and takes 11 texts: the title, 7 rows and 3 footer texts, in
        // screen order.
        assertEquals(listOf(activity.getString(UiR.string.more)) + rows + footer, texts().dropWhile { it != activity.getString(UiR.string.more) }.take(11))
    }

    @Test
    fun logoutEndsTheSessionAndStartsTheAppAgain() {
        // A reader who went on anonymously, then signed in by e-mail in the same run (as a publication's log-in button leads).
        openMore()
        // Moves into authorization from the running anonymous app instead of relaunching it, so
        // the sign-in happens in the same run.
        get<ModuleNavigatorInterface>().navigateToAuthorization(activity as AppCompatActivity)
        app.settle()
        listOf(R.id.startupLogin, R.id.loginWithCredentials).forEach { find<View>(it).performClick(); app.settle() }
        find<TextInput>(R.id.textInputEmail).text = "jonas@example.test"
        find<TextInput>(R.id.textInputPassword).text = "Slaptazodis1"
        find<View>(R.id.buttonLogin).performClick()
        // Login leads back to the main screen; selectMoreTab waits for the bottom navigation there
        // and opens the tab again.
        selectMoreTab()
        val token = get<CredentialsStorage>().getCredentials()!!.token

        tap(UiR.string.more_logout)
        // Logout restarts the app. The intent that started it is checked below.
        val restart = app.awaitStartedActivity()

        assertEquals("lt.ui.activity.MainActivity", restart?.component?.className)
        assertNull(get<CredentialsStorage>().getCredentials())
        // Logout also clears the anonymous flag that openMore stored.
        assertFalse(get<CredentialsStorage>().getIsAnon())
        assertNull(get<UserRepository>().getLoadedUser())
        val user = Request.Builder().url("${Config.urlApi}/api/user").header("Authorization", "Bearer $token").build()
        // The token read before logout now gets 401, so the session ended on the server too.
        assertEquals(401, OkHttpClient().newCall(user).execute().use { it.code })
    }

    @Test
    fun eachAccessibilitySettingIsStoredAndShownByTheRecreatedScreen() {
        openMore()
        tap(UiR.string.more_accessibility_settings)
        // The views are looked up again on each use, since changing a setting recreates the screen
        // and the old views are gone.
        val title = { find<TextView>(R.id.setTextSizeTitle) }
        val sizes = { find<RecyclerView>(R.id.recyclerViewButtons) }

        val normalSize = title().textSize
        // The second clickable button in the sizes list, which stores the size 28.
        shown(sizes()).filter { it.hasOnClickListeners() }[1].performClick()
        app.settle()
        assertEquals(28f, get<AccessibilitySettingsStorage>().getFontSize())
        // Font scale is the stored size divided by 20: 28 / 20 = 1.4.
        assertEquals(28f / 20f, activity.resources.configuration.fontScale, 0.001f)
        assertTrue(title().textSize > normalSize)

        find<SwitchCompat>(R.id.switchContrast).performClick()
        app.settle()
        // The title's third ancestor carries the screen's background, which turns black once high
        // contrast is on.
        assertEquals(Color.BLACK, ((title().parent.parent.parent as View).background as ColorDrawable).color)
        assertTrue(find<SwitchCompat>(R.id.switchContrast).isChecked)

        find<SwitchCompat>(R.id.switchDyslexicFont).performClick()
        app.settle()
        // With the dyslexic setting on, the recreated title uses the opendyslexic font resource.
        assertEquals(activity.resources.getFont(UiR.font.opendyslexic), title().typeface)
        assertTrue(get<AccessibilitySettingsStorage>().isDyslexicFont())
    }

    @Test
    fun theContactsDialSendAnSmsAndWriteAnEmail() {
        openMore()
        tap(UiR.string.more_contacts)
        val number = activity.getString(UiR.string.more_contacts_phone_number)

        // The phone number shows twice on the contacts screen: the first tap dials and the second
        // opens an SMS.
        tap(number, 0)
        val dial = nextIntent()!!
        tap(number, 1)
        val sms = nextIntent()!!
        tap(UiR.string.more_contacts_email_address)
        val email = nextIntent()!!

        // Each check pairs the action with the data URI, so a right action with a wrong scheme
        // still fails.
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:$number"), dial.action to dial.data)
        assertEquals(Intent.ACTION_SENDTO to Uri.parse("smsto:$number"), sms.action to sms.data)
        assertEquals(Intent.ACTION_SENDTO to Uri.parse("mailto:" + activity.getString(UiR.string.more_contacts_email_address)), email.action to email.data)
    }

    @Test
    fun aRulesPageShowsTheServersTextAsStyledHtml() {
        openMore()
        tap(UiR.string.more_rules)
        // The page text loads asynchronously, so the tap waits until the server's title shows.
        tap(UiR.string.more_rules_cookie_policy) { texts().contains("Slapukai") }

        // The last loadDataWithBaseURL call holds the server's HTML inside the app's styled page.
        // The checks look for the server's paragraph and the set font size.
        val page = shadowOf(find<WebView>(R.id.webview)).lastLoadDataWithBaseURL
        assertTrue(texts().containsAll(listOf("Slapukai", "Slapukų politika")))
        assertTrue(page.data.contains("<body><p>Programėlė naudoja tik būtinus.</p></body>"))
        assertTrue(page.data.contains("font-size: 16px"))
    }

    @Test
    fun aSpokenQueryNarrowsTheHelpList() {
        openMore()
        // Waits until both FAQ groups have loaded before searching.
        tap(UiR.string.more_help) { shown().count { it is FaqGroupView } == 2 }

        find<View>(UiR.id.buttonVoice).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // Answers the speech request as the recognizer would, with a single result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("greitį")))
        // Moves the looper's clock forward 1 s, so any delayed work from the search runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.settle()

        // Only one FAQ group is left after the spoken query, and the other group's title no longer
        // shows.
        assertEquals(listOf("Klausymas"), shown().filterIsInstance<FaqGroupView>().map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() })
        assertFalse(texts().contains("Paskyra"))
    }

    @Test
    fun aSocialLinkOpensItsPage() {
        openMore()
        tap(UiR.string.more_social)
        tap(UiR.string.more_social_facebook)

        // The social link opens its page as a VIEW intent on the URL from resources.
        val intent = nextIntent()!!
        assertEquals(Intent.ACTION_VIEW to Uri.parse(activity.getString(UiR.string.more_social_facebook_url)), intent.action to intent.data)
    }
}
