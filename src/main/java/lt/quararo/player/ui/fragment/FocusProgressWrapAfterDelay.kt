package lt.quararo.player.ui.fragment

import kotlinx.coroutines.delay

/**
 * If the caller is cancelled during the 200 ms wait, focus never moves.
 */
suspend fun PlayerEpubWebUI.focusProgressWrapAfterDelay() {
    // Moves focus to the progress wrapper after a short delay.
    delay(200)
    viewBinding.progressWrap.requestFocus()
}
