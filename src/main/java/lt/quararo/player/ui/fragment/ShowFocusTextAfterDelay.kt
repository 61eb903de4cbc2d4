/*
 * After one second, shows data past its first 16 characters as focus text, and shorter data
 * throws.
 */
package lt.quararo.player.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun showFocusTextAfterDelay(data: String, ui: PlayerDaisyWebUI) {
    delay(1000)
    val text = data.substring(13 + 3)
    ui.viewBinding.tvTextfocus.text = text
}
