/*
 * Holds the publication being played and one player, built on first access of player with the
 * application context and main looper so it can outlive any single screen.
 */
package lt.brisarex.media.player

import android.content.Context
import android.os.Looper
import android.view.SurfaceView

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import lt.brisarex.data.model.publication.Publication

class MediaPlayer(private val context: Context) {

  var publication: Publication? = null

  val player: Player by lazy {
    ExoPlayer.Builder(context.applicationContext)
      .setLooper(Looper.getMainLooper())
      .build()
      .apply {
        // Passing true lets the player take and give up audio focus itself.
        setAudioAttributes(
          AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build(),
          true
        )
        setPauseAtEndOfMediaItems(false)
        // Pauses playback when audio output turns noisy, for example when headphones are
        // unplugged.
        setHandleAudioBecomingNoisy(true)
      }
  }

  fun setSurfaceView(surfaceView: SurfaceView) {
    player.setVideoSurfaceView(surfaceView)
  }
}
