/*
 * Turns an inflated view into its FragmentPublicationBinding through the generated bind method,
 * packaged as a reusable function object.
 */
package lt.quararo.publications.ui.fragment

import android.view.View
import lt.quararo.publications.databinding.FragmentPublicationBinding

internal object FragmentPublicationBinder : (View) -> FragmentPublicationBinding {
    override fun invoke(p0: View): FragmentPublicationBinding {
        return FragmentPublicationBinding.bind(p0)
    }
}
