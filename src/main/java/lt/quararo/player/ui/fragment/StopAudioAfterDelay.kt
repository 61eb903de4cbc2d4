/*
 * Half a second later, switches audio playback off through the UI.
 */
package lt.quararo.player.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun stopAudioAfterDelay(ui: PlayerDaisyWebUI) {
    delay(500)
    ui.setAudioPlaying(false)
}
