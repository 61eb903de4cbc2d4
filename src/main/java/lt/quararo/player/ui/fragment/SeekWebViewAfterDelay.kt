/*
 * Waits half a second, then tells the page script to seek to value.
 */
package lt.quararo.player.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun seekWebViewAfterDelay(ui: PlayerDaisyWebUI, value: Float) {
    delay(500)
    ui.viewBinding.webview.evaluateJavascript("app_seekTo(${value})") {}
}
