/*
 * Makes the binding's allControlsWrap view visible whenever invoked, holding the binding it was
 * created with.
 */
package lt.quararo.player.ui.fragment

import lt.brisarex.extension.visible
import lt.quararo.player.databinding.FragmentDaisyWebUiBinding

private class ShowAllControlsWrap(
    private val binding: FragmentDaisyWebUiBinding,
) : () -> Unit {
    override fun invoke() {
        binding.allControlsWrap.visible()
    }
}
