/*
 * Publishes the shared player to media controllers through one session built in onCreate and
 * released in onDestroy. Every controller receives that same session, or null after release.
 */
package lt.brisarex.media.service

import android.app.PendingIntent

import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.media.player.MediaPlayer

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class MediaService : MediaSessionService(), KoinComponent {

  private var mediaSession: MediaSession? = null
  private val mediaPlayer: MediaPlayer by inject(named("media_player"))
  private val config: ConfigInterface by inject()

  override fun onCreate() {
    super.onCreate()
    // The session activity opens the launch activity found for the configured application id when
    // the user taps the session's UI.
    val launchApp =
      packageManager.getLaunchIntentForPackage(config.applicationId)

    mediaSession = MediaSession.Builder(this, mediaPlayer.player)
      .setSessionActivity(PendingIntent.getActivity(
        this,
        1,
        launchApp,
        PendingIntent.FLAG_MUTABLE
      ))
      .build()
  }

  override fun onGetSession(
    controllerInfo: MediaSession.ControllerInfo
  ): MediaSession? = mediaSession

  override fun onDestroy() {
    // Clearing the field after release makes onGetSession return null rather than a released
    // session.
    mediaSession?.run {
      release()
      mediaSession = null
    }

    super.onDestroy()
  }
}
