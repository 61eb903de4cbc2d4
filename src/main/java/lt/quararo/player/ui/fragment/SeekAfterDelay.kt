/*
 * After 500 ms, runs app_seekTo with the value, e.g. app_seekTo(12.5), then sets
 * skipFocusWebOnLoaded.
 */
package lt.quararo.player.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun seekAfterDelay(ui: PlayerEpubWebUI, value: Float) {
    delay(500)
    ui.viewBinding.webview.evaluateJavascript("app_seekTo($value)") { }

    ui.skipFocusWebOnLoaded = true
}
