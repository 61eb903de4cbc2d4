/*
 * End-to-end Robolectric tests of credential, VIISP, Google and Facebook sign-in, registration in
 * steps, anonymous use and logout. Each test drives the launched app against the server that
 * start() brings up and finish() shuts down. The activity field holds the current MainActivity,
 * and startAgain replaces it when a test starts the app again in the same process. Helpers click
 * by view id and then settle the main looper, read the current screen from the NavHostFragment's
 * destination, and poll with settleUntil for work that ends asynchronously. CredentialsStorage,
 * UserRepository and the state manager come from Koin's global container, so they are the
 * instances the app itself uses. A restart is detected by finding a MainActivity intent among the
 * activities the application started.
 */
package lt.quararo.authorization

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import com.facebook.AccessToken
import com.google.android.gms.auth.GoogleAuthUtil
import kotlinx.coroutines.runBlocking
import lt.AppStart
import lt.AppTestRunner
import lt.Config
import lt.brisarex.data.model.extra.ExtraArgumentType
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.state.CredentialsStateManagerInterface
import lt.brisarex.ui.input.FileInput
import lt.brisarex.ui.input.SelectInput
import lt.brisarex.ui.input.TextInput
import lt.quararo.authorization.ui.activity.ViispAuthorizationActivity
import lt.ui.activity.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Authorization and registration from the app's start, against the stand-in server. */
@RunWith(AppTestRunner::class)
class AuthorizationTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own AppStart
     * and nothing carries over between tests.
     */
    private val app = AppStart()
    /**
     * Reassigned by startAgain, so every helper acts on the newest MainActivity.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        app.startServer()
        // The launched controller's activity is cast so helpers can reach supportFragmentManager
        // and the shadow's started-activity records.
        activity = app.launch().get() as AppCompatActivity
    }

    /** The Facebook stand-in keeps its token in memory, which outlives a test. */
    @After
    fun finish() {
        AccessToken.setCurrentAccessToken(null)
        app.finish()
    }

    /**
     * Resolves a binding by its reified type from the global Koin container. Koin throws if no
     * definition matches.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Null when nothing is current. Comparing the id with destination ids tells which screen is
     * showing.
     */
    private fun at() = (activity.supportFragmentManager.findFragmentById(lt.R.id.mainNavigationContainer) as NavHostFragment)
        .navController.currentDestination?.id

    /**
     * Settling after the click lets navigation and posted work finish before the next step reads
     * the screen.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        app.settle()
    }

    private fun type(id: Int, text: String) {
        // Sets the text directly, with no keyboard involved. On a TextInput this also clears an
        // error it shows.
        activity.findViewById<TextInput>(id).text = text
    }

    /**
     * Text of the input's error view. The registration test polls it until it is non-empty.
     */
    private fun error(id: Int) = activity.findViewById<TextInput>(id).tvError.text.toString()

    /** Whether [text] shows within 10 s; looked for after each step of the main thread, as a snackbar shows briefly. */
    private fun showsSoon(text: String): Boolean {
        // Uses a real-time deadline because the loop also sleeps in real time, giving requests on
        // other threads time to finish.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (AppStart.visibleTexts(activity.window.decorView).contains(text)) return true
            // Runs one queued task per pass. A snackbar that appears in one task and hides in a
            // later one is still seen in between.
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
        return false
    }

    /** The app's restart: MainActivity started anew (other activities started meanwhile aside). */
    private fun restart(): Intent? {
        // The shadow application records every started activity in order. nextStartedActivity
        // removes them one by one and returns null when none is left.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        app.settleUntil {
            // generateSequence stops at the first null, so each pass empties the queue.
            // Non-MainActivity intents are consumed and dropped along the way.
            generateSequence { started.nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
                ?.let { restart = it }
            restart != null
        }
        return restart
    }

    /** Lets a shown snackbar's time run out, so that the next one shows at once. */
    private fun snackbarTimesOut() {
        // idleFor moves the paused looper's clock forward 5 s and runs whatever falls due, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.settle()
    }

    /** MainActivity started again (by the app's restart, or as the launcher does), the same process. */
    private fun startAgain(intent: Intent? = null) {
        val application = RuntimeEnvironment.getApplication()
        // With no intent given, the package's launch intent is used, as the launcher would send
        // it. The !! fails the test if there is no launcher activity.
        val launch = intent ?: application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        // The earlier activity is left as it is. The new controller's activity replaces it for
        // every later helper.
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        app.settle()
    }

    /**
     * Null while nobody is signed in. Tests read its provider and token.
     */
    private fun signedIn() = get<CredentialsStorage>().getCredentials()

    /** The account that the system's chooser hands back, as a sign-in stand-in asks for it. */
    private fun chooseAccount(name: String) {
        // The sign-in button started the account chooser for a result. The test answers that exact
        // request with the chosen account name as if the user picked it.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name))
        // Returns only once credentials are stored, so callers can read the provider at once.
        app.settleUntil { signedIn() != null }
    }

    /** The stand-in VIISP page's confirm form sent as the WebView would; its redirect, not followed. */
    private fun viispRedirect(query: String): String =
        OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("${Config.urlWeb}/viisp-mobile/confirm?$query").build()).execute()
            .use { it.header("Location")!! }

    /** VIISP sign-in from the login screen, up to the restart; returns the VIISP activity's result. */
    private fun logInWithViisp(personalCode: String): Intent? {
        click(R.id.startupLogin)
        click(R.id.loginWithViisp)
        // The login screen started ViispAuthorizationActivity for a result. Building it from that
        // intent gives it the same extras.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val viisp = Robolectric.buildActivity(ViispAuthorizationActivity::class.java, started).setup().get()
        val webView = viisp.findViewById<WebView>(R.id.webViewViisp)
        // The activity must open the configured VIISP address in its WebView.
        assertEquals(Config.urlViisp, shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        // The shadow WebView only records the URL and fires no callbacks, so the client's
        // page-finished step is called by hand.
        client.onPageFinished(webView, Config.urlViisp)

        // A cancelled sign-in is stopped with a message and signs nobody in.
        assertTrue(client.shouldOverrideUrlLoading(webView, viispRedirect("cancel=1")))
        // After the cancel redirect, no credentials are stored.
        assertNull(signedIn())
        snackbarTimesOut()

        // A true return means the client handled this redirect itself rather than letting the
        // WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, viispRedirect("name=Ona&surname=Onaite&personal_code=$personalCode")))
        app.settleUntil { signedIn() != null }
        assertEquals("viisp", signedIn()?.provider)
        assertEquals("lt.ui.activity.MainActivity", restart()?.component?.className)
        // Hands the VIISP activity's result code and intent back to the activity that started it,
        // as the system would after it finished.
        shadowOf(activity).receiveResult(started, shadowOf(viisp).resultCode, shadowOf(viisp).resultIntent)
        return shadowOf(viisp).resultIntent
    }

    @Test
    fun logInWithAWrongThenTheRightPassword() {
        // With no sign-in stored, the app opens on the startup screen.
        assertEquals(R.id.authorizationStartupFragment, at())
        click(R.id.startupLogin)
        click(R.id.loginWithCredentials)
        type(R.id.textInputEmail, "jonas@example.test")
        type(R.id.textInputPassword, "Slaptazodis0")
        // Clicked without settling, so that showsSoon runs the tasks itself and can catch the
        // short-lived error snackbar.
        activity.findViewById<View>(R.id.buttonLogin).performClick()
        assertTrue(showsSoon("Neteisingas el. paštas arba slaptažodis."))
        assertNull(signedIn())
        // The first snackbar is left to time out, so the next error could show without waiting.
        snackbarTimesOut()

        type(R.id.textInputPassword, "Slaptazodis1")
        click(R.id.buttonLogin)
        // A correct password ends on the main bottom-navigation screen with credentials from this
        // provider.
        app.settleUntil { at() == lt.R.id.fragmentBottomNavigationView }

        assertEquals(lt.R.id.fragmentBottomNavigationView, at())
        assertEquals("credentials", signedIn()?.provider)
        assertEquals("jonas@example.test", get<UserRepository>().getLoadedUser()?.email)
    }

    @Test
    fun askForAPasswordReset() {
        click(R.id.startupLogin)
        click(R.id.loginWithCredentials)
        click(R.id.buttonReset)
        assertEquals(R.id.credentialsResetFragment, at())
        type(R.id.textInputEmail, "ona@example.test")
        click(R.id.buttonReset)
        // The request is asynchronous. The test waits for the confirmation dialog, whose positive
        // button leads back to the credentials login screen.
        app.settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Slaptažodžio atkūrimo nuoroda išsiųsta.", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
        assertEquals(R.id.authorizationWithCredentials, at())
    }

    @Test
    fun logInWithViispAndGoOnAfterIt() {
        val result = logInWithViisp("48001010002")

        // The VIISP result reports success through the IsAuthorized extra. false is the default if
        // the extra is absent.
        assertTrue(result!!.getBooleanExtra(ExtraArgumentType.IsAuthorized.value, false))
        app.settleUntil { at() == lt.R.id.fragmentBottomNavigationView }
        assertEquals(lt.R.id.fragmentBottomNavigationView, at())
    }

    @Test
    fun logInWithGoogle() {
        click(R.id.startupLogin)
        click(R.id.loginWithGoogle)
        // The Google button asks for an account through the system chooser, and chooseAccount
        // answers it.
        chooseAccount("skaitytojas@gmail.test")

        assertEquals("google", signedIn()?.provider)
        // A completed Google sign-in restarts MainActivity rather than moving to another screen
        // inside it.
        assertEquals("lt.ui.activity.MainActivity", restart()?.component?.className)
    }

    @Test
    fun logInWithFacebook() {
        click(R.id.startupLogin)
        click(R.id.loginWithFacebook)
        // The Facebook button here also asks for an account through the chooser, so the same
        // helper answers it.
        chooseAccount("skaitytojas@facebook.test")

        assertEquals("facebook", signedIn()?.provider)
        assertEquals("lt.ui.activity.MainActivity", restart()?.component?.className)
    }

    @Test
    fun registerInThreeSteps() {
        click(R.id.startupRegister)
        click(R.id.registerCredentials)
        type(R.id.textInputFirstname, "Rasa")
        type(R.id.textInputLastname, "Rasaite")
        type(R.id.textInputEmail, "rasa@example.test")
        type(R.id.textInputPassword, "Slaptazodis9")
        // The repeated password differs from the first, so step 1 must stop with a mismatch error
        // and not reach step 2.
        type(R.id.textInputPasswordRepeat, "Slaptazodis8")
        click(R.id.buttonRegister)
        app.settleUntil { error(R.id.textInputPasswordRepeat).isNotEmpty() }
        assertEquals("Slaptažodžiai nesutampa.", error(R.id.textInputPasswordRepeat))

        type(R.id.textInputPasswordRepeat, "Slaptazodis9")
        click(R.id.buttonRegister)
        app.settleUntil { at() == R.id.registerFormStep2Fragment }
        // Step 2 shows the e-mail carried over from step 1.
        assertEquals("rasa@example.test", activity.findViewById<TextInput>(R.id.textInputEmail).text)
        type(R.id.textInputCode, "49001010003")
        type(R.id.textInputPhone, "+37060000000")
        type(R.id.textInputAddress, "Vilnius")
        activity.findViewById<SelectInput>(R.id.selectInputCountry).setValueById("LT")
        // A cancelled image picker leaves the document unattached.
        activity.findViewById<FileInput>(R.id.fileInputDoc).findViewById<View>(lt.brisarex.R.id.btn).performClick()
        // Answers the picker started by the file input's button with a cancel and no data.
        shadowOf(activity).apply { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null) }
        assertNull(activity.findViewById<FileInput>(R.id.fileInputDoc).value)
        // Step 2 goes through even without an attached document.
        click(R.id.buttonRegister)
        app.settleUntil { at() == R.id.registerFormStep3Fragment }

        activity.findViewById<SwitchCompat>(R.id.switchRule1).isChecked = true
        activity.findViewById<SwitchCompat>(R.id.switchRule2).isChecked = true
        click(R.id.buttonRegister)
        // The last step shows a dialog. Pressing its positive button leads on to the main screen.
        app.settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settleUntil { at() == lt.R.id.fragmentBottomNavigationView }

        val user = get<UserRepository>().getLoadedUser()!!
        assertEquals(listOf("rasa@example.test", "49001010003", "LT"), listOf(user.email, user.personalCode, user.country))
        // After full registration the user's incomplete flag is false. The !! fails the test if
        // the server sent no value.
        assertFalse(user.registrationIncomplete!!)
    }

    @Test
    fun completeAViispRegistration() {
        // The sign-in and its restart already happened inside the helper, so its return value is
        // not needed.
        logInWithViisp("38501010001")
        // Started again, the app hears from the server that the registration is not complete.
        startAgain()
        app.settleUntil { at() == R.id.registerFormViispFragment }

        assertEquals(R.id.registerFormViispFragment, at())
        // The form is prefilled from the data the VIISP sign-in supplied.
        assertEquals("38501010001", activity.findViewById<TextInput>(R.id.textInputCode).text)
        assertEquals("Onaite", activity.findViewById<TextInput>(R.id.textInputLastname).text)
        click(R.id.buttonRegister)
        // The move to step 3 finishes during click's settle, so no polling is needed here.
        assertEquals(R.id.registerFormStep3Fragment, at())
        activity.findViewById<SwitchCompat>(R.id.switchRule1).isChecked = true
        click(R.id.buttonRegister)
        // Only the first rule switch is on, so the submit fails with an error on the second
        // switch.
        app.settleUntil { activity.findViewById<SwitchCompat>(R.id.switchRule2).error != null }
        assertEquals("Būtina sutikti su taisyklėmis.", activity.findViewById<SwitchCompat>(R.id.switchRule2).error)

        activity.findViewById<SwitchCompat>(R.id.switchRule2).isChecked = true
        click(R.id.buttonRegister)
        app.settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(get<UserRepository>().getLoadedUser()!!.registrationIncomplete!!)
    }

    @Test
    fun continueAnonymously() {
        // Going on anonymously reaches the main screen with no credentials. The stored anonymous
        // flag makes a later start open there too.
        click(R.id.startupAnonymous)

        assertEquals(lt.R.id.fragmentBottomNavigationView, at())
        assertTrue(get<CredentialsStorage>().getIsAnon())
        startAgain()
        assertEquals(lt.R.id.fragmentBottomNavigationView, at())
    }

    @Test
    fun logOutEndsTheSessionAndTheSignIns() {
        click(R.id.startupLogin)
        click(R.id.loginWithGoogle)
        chooseAccount("skaitytojas@gmail.test")
        // Starts MainActivity from the restart intent the Google sign-in produced, so the
        // signed-in app loads the user.
        startAgain(restart())
        app.settleUntil { get<UserRepository>().getLoadedUser() != null }
        // Kept so the test can later check that the server no longer accepts it.
        val token = signedIn()!!.token
        // A Facebook token is set by hand so the test can check that logout clears it. The
        // far-future expiry keeps it valid until then.
        AccessToken.setCurrentAccessToken(AccessToken("skaitytojas@facebook.test", java.util.Date(Long.MAX_VALUE)))

        // Logout is called on the state manager directly, not through a screen.
        get<CredentialsStateManagerInterface>().onLogout()

        assertEquals("lt.ui.activity.MainActivity", restart()?.component?.className)
        assertNull(signedIn())
        // The Google account is signed out: it has no token any more.
        val account = Account("skaitytojas@gmail.test", "com.google")
        assertThrows(IllegalStateException::class.java) { GoogleAuthUtil.getToken(activity, account, "oauth2:profile email") }
        assertNull(AccessToken.getCurrentAccessToken())
        // A 401 from the user endpoint shows that the server ended the session for that token.
        assertEquals(401, user(token))
    }

    @Test
    fun aRefusedTokenLogsOut() {
        click(R.id.startupLogin)
        click(R.id.loginWithCredentials)
        type(R.id.textInputEmail, "jonas@example.test")
        type(R.id.textInputPassword, "Slaptazodis1")
        click(R.id.buttonLogin)
        app.settleUntil { at() == lt.R.id.fragmentBottomNavigationView }
        // Ends the session on the server directly with the app's token, so the app's stored
        // credentials are now out of date.
        OkHttpClient().newCall(Request.Builder().url("${Config.urlApi}/api/logout").post(ByteArray(0).toRequestBody())
            .header("Authorization", "Bearer ${signedIn()!!.token}").build()).execute().close()

        // The next request of the app (as a screen would make it) meets the server's 401.
        runBlocking { get<UserRepository>().getUserData() }

        // The 401 met by getUserData alone causes the logout and restart, with no screen involved.
        assertEquals("lt.ui.activity.MainActivity", restart()?.component?.className)
        assertNull(signedIn())
    }

    /**
     * Returns only the HTTP status of the user endpoint for the given bearer token. use closes the
     * response.
     */
    private fun user(token: String) = OkHttpClient().newCall(
        Request.Builder().url("${Config.urlApi}/api/user").header("Authorization", "Bearer $token").build(),
    ).execute().use { it.code }
}
