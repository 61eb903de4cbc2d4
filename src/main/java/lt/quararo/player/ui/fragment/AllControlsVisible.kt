/*
 * Shows the wrapper that holds all player controls in the EPUB web UI binding when invoked.
 */
package lt.quararo.player.ui.fragment

import lt.brisarex.extension.visible
import lt.quararo.player.databinding.FragmentEpubWebUiBinding

internal class AllControlsVisible(private val binding: FragmentEpubWebUiBinding) : () -> Unit {

    override fun invoke() {
        binding.allControlsWrap.visible()
    }
}
