package lt

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.media.service.MediaService
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.server.StubServer
import java.lang.reflect.Method

/**
 * Starts the process as Android does: the manifest's content providers (Firebase's, androidx
 * startup's, the FileProvider) are made before the application's onCreate, which Robolectric can do
 * but doesn't by default; and a thread's uncaught exception goes to a default handler (here: it is
 * printed, as the JVM does), which Crashlytics hands it on to (with none, it ends the JVM).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var environment: Any? = null
    private var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private fun installContentProviders(install: Boolean) {
        environment?.let { it.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(it, install) }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment
        installContentProviders(true)
        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            error.printStackTrace()
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    // The sandbox serves other test classes after this one: they get it as Robolectric leaves it.
    override fun finallyAfterTest(method: FrameworkMethod) {
        try {
            super.finallyAfterTest(method)
        } finally {
            installContentProviders(false)
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        }
    }
}

/** The app (lt.App, from the manifest) against the stand-in server, launched as the launcher does. */
class AppStart {

    private var mediaService: ServiceController<MediaService>? = null

    /** Starts the stand-in server and points the app at it (before anything reads lt.Config's urls). */
    fun startServer(): String = StubServer.start().also {
        System.setProperty("app.urlApi", it)
        System.setProperty("app.urlWeb", it)
    }

    /** Signs in (the stand-in's first reader by default) and keeps the token, as the sign-in screen does. */
    fun signIn(email: String = "jonas@example.test", password: String = "Slaptazodis1") {
        val koin = GlobalContext.get()
        val login = runBlocking(Dispatchers.IO) { koin.get<AuthorizationRepository>().loginWithCredentials(email, password) }
        koin.get<CredentialsStorage>().setCredentials(Credentials((login as ServiceResponse.Success).result.token!!))
    }

    /** The launcher's intent for this package, started; then waits until the screen settles. */
    fun launch(): ActivityController<Activity> {
        val application = RuntimeEnvironment.getApplication()
        bindMediaService()
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().also { settle() }
    }

    /**
     * Robolectric binds no service by itself: the manifest's MediaService is made and handed to the
     * app's media controller when it binds, as Android would.
     */
    private fun bindMediaService() {
        val application = RuntimeEnvironment.getApplication()
        val name = ComponentName(application, MediaService::class.java)
        val intent = Intent("androidx.media3.session.MediaSessionService").setComponent(name)
        val controller = Robolectric.buildService(MediaService::class.java, intent).create()
        mediaService = controller
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, name, controller.get().onBind(intent))
    }

    /** Runs the main thread until it has stayed idle a while (background work posts back to it). */
    fun settle(timeoutMillis: Long = 10_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMillis
        var quiet = 0
        while (quiet < 10 && System.currentTimeMillis() < end) {
            if (looper.isIdle) quiet++ else { looper.idle(); quiet = 0 }
            Thread.sleep(20)
        }
    }

    /** Settles the main thread until [done] holds (work on other threads may come later). */
    fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) settle(200)
    }

    /** The next activity that the app starts (as its restart does), waited for. */
    fun awaitStartedActivity(): Intent? {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        settleUntil { next = next ?: started.nextStartedActivity; next != null }
        return next
    }

    /** Ends what the process keeps between tests: the media session, Koin, the server. */
    fun finish() {
        try {
            mediaService?.destroy()
        } finally {
            stopKoin()
            StubServer.stop()
            System.clearProperty("app.urlApi")
            System.clearProperty("app.urlWeb")
        }
    }

    companion object {
        /** The texts shown on the screen, in the order of the view tree. */
        fun visibleTexts(view: View, texts: MutableList<String> = mutableListOf()): List<String> {
            if (view.isShown) {
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), texts)
            }
            return texts
        }
    }
}
