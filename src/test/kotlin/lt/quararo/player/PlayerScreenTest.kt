package lt.quararo.player

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lt.AppStart
import lt.AppTestRunner
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.media.player.MediaPlayer
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.ui.fragment.BottomSheetFragment
import lt.brisarex.view.model.MediaViewModel
import lt.quararo.player.ui.fragment.PlayerMediaUI
import lt.ui.fragment.BottomNavigationViewFragment
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The player screens as the app joins them (the app's start, its navigation graph, the player's
 * deep link, the media session service), against the stand-in server, with the stand-in's first
 * reader signed in.
 */
@RunWith(AppTestRunner::class)
abstract class PlayerScreenTest {

    private val appStart = AppStart()
    private lateinit var controller: ActivityController<Activity>
    protected val activity: AppCompatActivity get() = controller.get() as AppCompatActivity
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    protected inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun startApp() {
        appStart.startServer()
        signIn("jonas@example.test", "Slaptazodis1")
        controller = appStart.launch()
        await { find<BottomNavigationViewFragment>() != null }
    }

    @After
    fun stopApp() {
        try {
            // The web players' servers stop with their screens.
            controller.pause().stop().destroy()
            player.stop()
        } finally {
            appStart.finish()
        }
    }

    /** Signs in and keeps the token, as the sign-in screen does. */
    protected fun signIn(email: String, password: String) = appStart.signIn(email, password)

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

    protected val bottomNavigation get() = find<BottomNavigationViewFragment>()

    protected val mediaViewModel: MediaViewModel get() = activity.getViewModel()
    protected val player: Player get() = GlobalContext.get().get<MediaPlayer>(named("media_player")).player

    /** The player, as the app's screens open it. */
    protected fun openPlayer(id: Int, type: FormatTypeResolver.PlayerType) =
        get<ModuleNavigatorInterface>().navigateToPlayer(activity, id, type)

    /**
     * What the publication screen's play does for an audio publication: the player's deep link,
     * then the publication for the media view model (here once the player shows, so that a test
     * sees the short files play).
     */
    protected fun playAudio(id: Int) {
        player.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.mediaItemIndex to new.positionMs
            }
        })
        val publication = io { get<PublicationRepository>().getPublication(id) }!!
        openPlayer(id, FormatTypeResolver.PlayerType.MEDIA)
        await { find<PlayerMediaUI>() != null }
        mediaViewModel.setPublication(publication)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Where the player was sent (file index, position in ms), in order. */
    protected val seeks = mutableListOf<Pair<Int, Long>>()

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
