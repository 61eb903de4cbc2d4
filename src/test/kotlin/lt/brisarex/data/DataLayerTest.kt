package lt.brisarex.data

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lt.Config
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.network.di.networkModule
import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.repository.di.repositoryModule
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.di.storageModule
import lt.brisarex.data.storage.user.CredentialsStorage
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The data layer as the app joins it (its own Koin modules, ConfigInterface as the app module gives
 * it), against the stand-in server started in this process.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
abstract class DataLayerTest {

    protected var unauthorizedCalls = 0

    protected inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun startServerAndDataLayer() {
        val url = StubServer.start()
        System.setProperty("app.urlApi", url)
        System.setProperty("app.urlWeb", url)
        startDataLayer()
    }

    @After
    fun stopServerAndDataLayer() {
        stopKoin()
        StubServer.stop()
        System.clearProperty("app.urlApi")
        System.clearProperty("app.urlWeb")
    }

    protected fun startDataLayer() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                networkModule(Config) { unauthorizedCalls++ },
                repositoryModule,
                storageModule,
                module { single<ConfigInterface> { Config } },
            )
        }
    }

    /** The app as started again (new singletons, same files) with no server to reach. */
    protected fun restartOffline() {
        stopKoin()
        System.setProperty("app.urlApi", "http://offline.invalid")
        startDataLayer()
    }

    /** Signs in as the stand-in's first reader and stores the token, as the sign-in screen does. */
    protected fun signIn(): String = io {
        val response = get<AuthorizationRepository>().loginWithCredentials("jonas@example.test", "Slaptazodis1")
        val token = (response as ServiceResponse.Success).result.token!!
        get<CredentialsStorage>().setCredentials(Credentials(token))
        token
    }

    /** Runs off the main thread, where Room allows queries. */
    protected fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Every value the live data takes from now on, in order, as an observer sees them. */
    protected fun <T> LiveData<T>.record(): List<T?> = mutableListOf<T?>().also { values -> observeForever { values += it } }

    /** Runs the main looper, as the app's main thread would, until the condition holds. */
    protected fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
