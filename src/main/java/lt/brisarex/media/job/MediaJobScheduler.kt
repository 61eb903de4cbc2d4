/*
 * Pauses the shared player, injected under the media_player qualifier, when this job runs and it
 * is playing.
 */
package lt.brisarex.media.job

import android.app.job.JobParameters
import android.app.job.JobService

import lt.brisarex.media.player.MediaPlayer

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class MediaJobScheduler : JobService(), KoinComponent {

  private val mediaPlayer: MediaPlayer by inject(named("media_player"))

  override fun onStartJob(params: JobParameters?): Boolean {
    if (mediaPlayer.player.isPlaying) mediaPlayer.player.pause()
    // False tells the system the work already finished, so jobFinished is never needed.
    return false
  }

  override fun onStopJob(params: JobParameters?): Boolean = false
}
