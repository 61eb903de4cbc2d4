package lt.quararo.player.ui.fragment

import kotlinx.coroutines.delay

/**
 * Suspends for 200 ms, so cancelling the caller skips the focus request.
 */
suspend fun PlayerEpubWebUI.focusWebviewAfterDelay() {
    // Moves focus to the web view after a short delay.
    delay(200)
    viewBinding.webview.requestFocus()
}
