/*
 * Focuses the progress wrapper after 200 ms; cancelling during the wait skips it.
 */
package lt.quararo.player.ui.fragment

import kotlinx.coroutines.delay
import lt.quararo.player.databinding.FragmentEpubWebUiBinding

private suspend fun requestProgressFocusAfterDelay(binding: FragmentEpubWebUiBinding) {
    delay(200)
    binding.progressWrap.requestFocus()
}
