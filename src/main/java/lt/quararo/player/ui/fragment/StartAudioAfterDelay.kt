/*
 * Half a second later, switches audio playback on through the UI.
 */
package lt.quararo.player.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun startAudioAfterDelay(ui: PlayerDaisyWebUI) {
    delay(500)
    ui.setAudioPlaying(true)
}
