/*
 * Wraps FragmentPlayerBinding.bind as a function object that turns an already inflated view into
 * its binding.
 */
package lt.quararo.player.ui.fragment

import android.view.View
import lt.quararo.player.databinding.FragmentPlayerBinding

internal object PlayerFragmentBinder : (View) -> FragmentPlayerBinding {
    override fun invoke(p1: View): FragmentPlayerBinding =
        FragmentPlayerBinding.bind(p1)
}
