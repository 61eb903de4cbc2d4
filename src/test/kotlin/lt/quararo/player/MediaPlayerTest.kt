/*
 * Tests the media player screens on top of PlayerScreenTest's running app: each test opens a
 * publication in the player, then drives the playback controls, the toolbar and its more menu,
 * bottom sheets and dialogs. Checks go to the shared Player, the media view model, the
 * repositories and the Android audio service. click() idles the main looper after each tap, so
 * observers have updated the UI before the assertions. Some tests sign in as the second reader
 * first, because the position a publication opens at comes from the signed-in reader's history.
 */
package lt.quararo.player

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import java.time.Duration
import lt.brisarex.data.repository.bookmark.BookmarkRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.ui.view.PlayerMinimizedView
import lt.brisarex.view.model.MediaState
import lt.quararo.player.ui.fragment.PlayerContentFragment
import lt.quararo.player.ui.fragment.PlayerFragment
import lt.quararo.player.ui.fragment.PlayerMediaUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowStatFs
import lt.brisarex.R as Strings

class MediaPlayerTest : PlayerScreenTest() {

    /**
     * Found again on each access: the media UI fragment's view, which holds the playback controls.
     */
    private val ui get() = find<PlayerMediaUI>()!!.requireView()
    /**
     * The player fragment's view, which holds the toolbar buttons.
     */
    private val toolbar get() = find<PlayerFragment>()!!.requireView()

    /**
     * Idling after the click lets the click's handlers and observers run before the caller
     * asserts.
     */
    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The toolbar's more menu, and one of its items. */
    private fun more(item: Int) {
        // Opens the popup, then calls its listener with the item found under the passed id,
        // instead of tapping a menu view.
        click(toolbar, R.id.buttonMore)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The last dialog shown; the cast fails if it is not a platform AlertDialog.
     */
    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * A failed response fails the cast, and the !! fails on missing data.
     */
    private fun bookmarks() = io { (get<BookmarkRepository>().getBookmarks(1, 1, 20) as ServiceResponse.Success).result.data!! }

    @Test
    fun anAudioPublicationOpensInTheMediaPlayerAndStreamsItsFilesFromWhereTheHistoryLeftOff() {
        playAudio(1)

        // Publication 1 has two files, loaded as two media items in file order.
        assertEquals(
            listOf("/files/11/kliudziau-1.wav", "/files/12/kliudziau-2.wav"),
            (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri.path }
        )
        // The stand-in's history of this reader: file 12 (the second), 1 s in (its end).
        awaitLoaded()
        // The history points at file 12, the second item, at its end: index 1, position over 900
        // ms of a 1000 ms file.
        assertEquals(1, player.currentMediaItemIndex)
        assertTrue(player.currentPosition > 900)
        assertEquals(1000L, player.duration)
        assertEquals(app.getString(Strings.string.player_minimize_description), toolbar.findViewById<View>(R.id.buttonBack).contentDescription)
        // The description starts with the file's place among the files, here the second of two.
        await { ui.findViewById<TextView>(R.id.description).text.startsWith("2 iš 2") }
    }

    @Test
    fun aVideoPublicationShowsThePlayersViewAndTurnsToFullScreen() {
        // Publication 14 is a video, yet it opens through the same MEDIA player type.
        playAudio(14)

        await { ui.findViewById<PlayerView>(R.id.playerView).isVisible }
        assertSame(player, ui.findViewById<PlayerView>(R.id.playerView).player)
        assertFalse(ui.findViewById<View>(R.id.image).isVisible)
        // Each fullscreen tap toggles the requested orientation, landscape then portrait.
        click(ui, R.id.buttonFullscreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        click(ui, R.id.buttonFullscreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun aClosedPublicationIsStreamedWithTheReadersToken() {
        // Publication 8 needs a licence, which only the second reader holds.
        signIn("ona@example.test", "Slaptazodis2")

        playAudio(8)

        // Waiting for an error too means a failed load shows as a failed assertion instead of a
        // timeout.
        await { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED || player.playerError != null }
        assertNull(player.playerError)
        assertEquals(1000L, player.duration)
    }

    @Test
    fun itPlaysPausesAndGoesToTheNextAndPreviousFile() {
        // A reader with no history of it: it plays from the start.
        signIn("ona@example.test", "Slaptazodis2")
        // With no history for this reader, playback starts at item 0, position 0.
        playAudio(1)
        await { player.isPlaying }

        // Pausing clears playWhenReady at once; the button's description changes only after
        // observers run.
        click(ui, R.id.buttonPlayPause)
        assertFalse(player.playWhenReady)
        await { ui.findViewById<View>(R.id.buttonPlayPause).contentDescription == app.getString(Strings.string.player_play_description) }
        click(ui, R.id.buttonNext)
        assertEquals(1, player.currentMediaItemIndex)
        click(ui, R.id.buttonPrevious)
        assertEquals(0, player.currentMediaItemIndex)
        // Seeking back from 0 stays at 0, and 300 ms later the paused player has not moved.
        click(ui, R.id.buttonSeekBack)
        assertEquals(0L, player.currentPosition)
        idleFor(300)
        assertEquals(0L, player.currentPosition)

        // Played again, the position moves on.
        click(ui, R.id.buttonPlayPause)
        assertTrue(player.playWhenReady)
        // The files last 1 s, so playback may already have passed to the next item.
        await { player.currentPosition > 0 || player.currentMediaItemIndex > 0 }
    }

    @Test
    fun aBookmarkIsAddedListedJumpedToAndDeleted() {
        playAudio(1)
        // Both files have played through, so the position rests at the second file's end.
        await { player.playbackState == Player.STATE_ENDED }

        // The second file, 1 s in: the position goes out in seconds.
        click(ui, R.id.buttonBookmark)
        // The reader already had one bookmark, so two are expected after adding.
        await { bookmarks().size == 2 }
        val added = bookmarks().last()
        // Item index 1 is stored as sector 2, and its 1000 ms end as time 1.
        assertEquals(2, added.sectorIndex)
        assertEquals(1, added.time)
        assertEquals("kliudziau-2.wav", added.sectorName)

        more(Strings.string.player_more_list_of_marks)
        val list = latestDialog().findViewById<ListView>(R.id.listView)
        await { list.adapter?.count == 2 }
        // The reader's first bookmark: the first file, at its start.
        shadowOf(list).performItemClick(0)
        assertEquals(0 to 0L, seeks.last())

        more(Strings.string.player_more_list_of_marks)
        val list2 = latestDialog().findViewById<ListView>(R.id.listView)
        await { list2.adapter?.count == 2 }
        // The row is built straight from the adapter and its delete tapped; the confirmation
        // dialog then becomes the latest dialog.
        list2.adapter.getView(1, null, list2).findViewById<AppCompatImageView>(R.id.buttonDelete).performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { bookmarks().size == 1 }
        // The bookmark left is the reader's first one.
        assertEquals("1 dalis", bookmarks().single().sectorName)
    }

    @Test
    fun theContentsListTheFilesAndJumpToOne() {
        signIn("ona@example.test", "Slaptazodis2")
        playAudio(1)
        awaitLoaded()
        // Paused first, so the following next leaves the player at item 1.
        click(ui, R.id.buttonPlayPause)
        click(ui, R.id.buttonNext)
        assertEquals(1, player.currentMediaItemIndex)

        more(Strings.string.player_more_content)
        await { find<PlayerContentFragment>() != null }
        val recycler = find<PlayerContentFragment>()!!.requireView().findViewById<RecyclerView>(lt.R.id.recyclerView)
        // Three items for two files; the first file sits at adapter position 1.
        await { recycler.adapter?.itemCount == 3 }
        // Measured and laid out by hand so that view holders exist for the lookup.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, 1920)
        val first = (recycler.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0)
        assertEquals("1 dalis", first.findViewById<TextView>(R.id.title).text.toString())
        // Choosing it returns to the media UI and seeks to item 0 at 0 ms.
        first.performClick()

        await { find<PlayerMediaUI>() != null && find<PlayerContentFragment>() == null }
        assertEquals(0 to 0L, seeks.last())
    }

    @Test
    fun speedAndSnoozeAreChosenOffLeavesThePlayerPlayingAndTheSnoozePausesItWhenItRunsOut() {
        signIn("ona@example.test", "Slaptazodis2")
        playAudio(1)
        await { player.isPlaying }
        // Its short files repeated, it still plays while the sheets move the app's clock on.
        player.repeatMode = Player.REPEAT_MODE_ALL

        val snooze = ui.findViewById<TextView>(R.id.tvSnooze)
        click(ui, R.id.buttonSnooze)
        // Choice 1 of the snooze sheet is 15 minutes, shown as "15 min".
        chooseInSheet(1)
        await { snooze.text.toString() == "15 min" }
        // Off, the first choice, ends the countdown and leaves the player playing.
        click(ui, R.id.buttonSnooze)
        chooseInSheet(0)
        // Real time passes before the looper runs, so turning the countdown off has its chance to
        // take effect.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.playWhenReady)
        assertEquals(app.getString(Strings.string.player_snooze_title), snooze.text.toString())

        // The sheet's shortest time is 15 minutes: the view model's own countdown, with 1 s. The
        // app's clock stands still meanwhile, so the player is still playing when it runs out.
        mediaViewModel.setSnooze(1)
        // 1.5 s of real time lets the 1 s countdown run out; idling then runs its result, and the
        // player is paused though still ready.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playWhenReady)
        assertEquals(Player.STATE_READY, player.playbackState)

        click(ui, R.id.buttonSpeed)
        // Choice 3 of the speed sheet is 1.5x, applied to the player, saved in the accessibility
        // settings and shown on the button.
        chooseInSheet(3)
        assertEquals(1.5f, player.playbackParameters.speed)
        assertEquals(1.5f, get<AccessibilitySettingsStorage>().getSpeed())
        assertEquals("1.5x", ui.findViewById<TextView>(R.id.tvSpeed).text.toString())
    }

    @Test
    fun theVolumeSliderSetsTheMusicStream() {
        playAudio(1)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        more(Strings.string.player_more_volume)
        val slider = latestDialog().findViewById<Slider>(R.id.sliderVolume)
        // The slider's range ends at the music stream's maximum volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat(), slider.valueTo)
        slider.value = 3f

        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun theToolbarFavouritesAndDownloadsThePublication() {
        // Registers free space for the data directory, so the download has room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        playAudio(1)
        awaitLoaded()

        click(toolbar, R.id.buttonFavorite)
        // Read back from the repository until hasFavorite turns true.
        await { io { get<PublicationRepository>().getPublication(1) }!!.hasFavorite == true }
        assertEquals(app.getString(Strings.string.player_favorite_remove_description), toolbar.findViewById<View>(R.id.buttonFavorite).contentDescription)

        click(toolbar, R.id.buttonDownload)
        val publication = io { get<PublicationRepository>().getPublication(1) }!!
        // Every file of publication 1 must have a local copy before the button changes.
        await { publication.files!!.all { it.getLocalFile(app, publication) != null } }
        await { toolbar.findViewById<View>(R.id.buttonDownload).contentDescription == app.getString(Strings.string.player_download_delete_description) }
    }

    @Test
    fun theHistoryIsSavedAndUsedWhenThePublicationOpensAgain() {
        signIn("ona@example.test", "Slaptazodis2")
        playAudio(1)
        awaitLoaded()
        click(ui, R.id.buttonPlayPause)

        click(ui, R.id.buttonNext)
        // Written 1 s after the last move: the second file's id, at 0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // lastPlayedIndex holds the file's id, 12, not its item index.
        await { io { get<PublicationRepository>().getPublication(1) }!!.lastPlayedIndex == 12 }

        // Clearing the publication makes the next playAudio load it afresh with the saved history.
        mediaViewModel.setPublication(null)
        playAudio(1)
        // Opened again, it resumes at the second item.
        assertEquals(1, player.currentMediaItemIndex)
    }

    @Test
    fun backMinimizesThePlayerToTheBarWhichReopensAndClosesIt() {
        playAudio(1)
        awaitLoaded()

        // Back minimizes the player: its fragment goes and the bottom navigation returns.
        click(toolbar, R.id.buttonBack)
        await { bottomNavigation != null && find<PlayerFragment>() == null }
        // The minimized bar lives in the bottom-navigation fragment's view.
        val bar = bottomNavigation!!.requireView().findViewById<PlayerMinimizedView>(lt.R.id.playerMinimized)
        await { bar.isShown && bar.findViewById<TextView>(lt.R.id.title).text.toString() == "Kliudžiau" }

        // The toggle reopens the player with its two items still loaded.
        click(bar, lt.R.id.buttonToggle)
        await { find<PlayerMediaUI>() != null }
        assertEquals(2, player.mediaItemCount)

        click(toolbar, R.id.buttonBack)
        await { bottomNavigation != null }
        // Close on the bar sets the media state to Closed and hides the bar.
        click(bottomNavigation!!.requireView().findViewById(lt.R.id.playerMinimized), lt.R.id.buttonClose)
        assertEquals(MediaState.Closed, mediaViewModel.mediaState.value)
        await { !bottomNavigation!!.requireView().findViewById<View>(lt.R.id.playerMinimized).isShown }
    }
}
