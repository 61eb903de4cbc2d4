/*
 * Binds an already inflated view to FragmentDaisyWebUiBinding, as a single reusable function
 * object.
 */
package lt.quararo.player.ui.fragment

import android.view.View
import lt.quararo.player.databinding.FragmentDaisyWebUiBinding

private object DaisyWebUiBindingFactory : (View) -> FragmentDaisyWebUiBinding {
    override fun invoke(view: View): FragmentDaisyWebUiBinding = FragmentDaisyWebUiBinding.bind(view)
}
