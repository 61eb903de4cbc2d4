package lt.quararo.player

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lt.Config
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.network.di.networkModule
import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.repository.di.repositoryModule
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.di.storageModule
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.di.commonModule
import lt.brisarex.media.player.MediaPlayer
import lt.brisarex.media.service.MediaService
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.ui.fragment.BottomSheetFragment
import lt.brisarex.view.model.MediaViewModel
import lt.quararo.player.di.playerModule
import lt.quararo.player.navigator.PlayerNavigatorInterface
import lt.quararo.player.ui.fragment.PlayerMediaUI
import lt.quararo.publications.di.publicationsModule
import lt.quararo.publications.navigator.PublicationsNavigatorInterface
import lt.syritro.PlayerNavigator
import lt.syritro.PublicationsNavigator
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config as RConfig
import stubs.server.StubServer

/**
 * The player screens as the app joins them (its navigation graph, the player's deep link, the
 * media session service), against the stand-in server, with the stand-in's first reader signed in.
 * Until the app's start is in the build, the app's graph is hosted in its main navigation
 * container, starting at the publications tab's graph.
 */
@RunWith(RobolectricTestRunner::class)
@RConfig(application = Application::class)
abstract class PlayerScreenTest {

    protected lateinit var activity: AppCompatActivity
    private lateinit var service: ServiceController<MediaService>
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    protected inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun startApp() {
        val url = StubServer.start()
        System.setProperty("app.urlApi", url)
        System.setProperty("app.urlWeb", url)
        startKoin {
            androidContext(app)
            modules(
                networkModule(Config) {}, repositoryModule, storageModule, commonModule, publicationsModule, playerModule,
                module {
                    single<ConfigInterface> { Config }
                    factory<PlayerNavigatorInterface> { (navController: NavController) -> PlayerNavigator(navController) }
                    factory<PublicationsNavigatorInterface> { (navController: NavController) -> PublicationsNavigator(navController) }
                },
            )
        }
        PRDownloader.initialize(app, PRDownloaderConfig.newBuilder().build())
        signIn("jonas@example.test", "Slaptazodis1")
        // The media session service, bound as the system binds it for the app's controller.
        service = Robolectric.buildService(MediaService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(lt.brisarex.R.style.Theme_App_Light)
        activity = controller.setup().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = lt.R.id.mainNavigationContainer })
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(lt.R.id.mainNavigationContainer, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(lt.R.navigation.navigation_graph)
            .apply { setStartDestination(lt.R.id.publications_navigation_graph) }
    }

    @After
    fun stopApp() {
        player.stop()
        service.destroy()
        stopKoin()
        StubServer.stop()
    }

    /** Signs in and keeps the token, as the sign-in screen does. */
    protected fun signIn(email: String, password: String) {
        val login = io { get<AuthorizationRepository>().loginWithCredentials(email, password) }
        get<CredentialsStorage>().setCredentials(Credentials((login as ServiceResponse.Success).result.token!!))
    }

    protected fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * 1 ms of the app's clock, with the real time that the other threads (server, loaders) need.
     * The player renders by that clock, and the stand-in's files last 1 s: small steps let a test
     * see it play.
     */
    private fun tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        Thread.sleep(2)
    }

    protected fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do tick() while (System.currentTimeMillis() < end)
    }

    /** Runs the app, as its main thread would, until [condition] holds. */
    protected fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) {
                "Timed out (player: state ${player.playbackState}, item ${player.currentMediaItemIndex}, ${player.currentPosition} ms)"
            }
            tick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown fragment of that type, in any fragment manager of the activity. */
    protected inline fun <reified T : Fragment> find(): T? =
        allFragments().filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }

    protected fun allFragments() = fragments(activity.supportFragmentManager)

    protected val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(lt.R.id.mainNavigationContainer) as NavHostFragment).navController

    protected val mediaViewModel: MediaViewModel get() = activity.getViewModel()
    protected val player: Player get() = GlobalContext.get().get<MediaPlayer>(named("media_player")).player

    /** The player's deep link, as ModuleNavigator.navigateToPlayer builds it. */
    protected fun openPlayer(id: Int, type: FormatTypeResolver.PlayerType) =
        navController.navigate(Uri.parse("elvis://elvis/player_navigation_graph/?publicationId=$id&playerType=$type"))

    /**
     * What the publication screen's play does for an audio publication: the player's deep link,
     * then the publication for the media view model (here once the player shows, so that a test
     * sees the short files play).
     */
    protected fun playAudio(id: Int) {
        val publication = io { get<PublicationRepository>().getPublication(id) }!!
        openPlayer(id, FormatTypeResolver.PlayerType.MEDIA)
        await { find<PlayerMediaUI>() != null }
        mediaViewModel.setPublication(publication)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the player has loaded its item (ready, or at its end). */
    protected fun awaitLoaded() =
        await { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }

    /** Clicks the choice at [index] of the bottom sheet that is showing. */
    protected fun chooseInSheet(index: Int) {
        await { find<BottomSheetFragment>() != null }
        val recycler = find<BottomSheetFragment>()!!.requireView() as RecyclerView
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        recycler.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(lt.R.id.buttonTitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
