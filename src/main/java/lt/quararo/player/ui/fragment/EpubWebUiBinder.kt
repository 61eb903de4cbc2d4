/*
 * Builds the view binding for the EPUB web UI layout from an already-inflated view.
 */
package lt.quararo.player.ui.fragment

import android.view.View
import lt.quararo.player.databinding.FragmentEpubWebUiBinding

internal object EpubWebUiBinder : (View) -> FragmentEpubWebUiBinding {
    override fun invoke(view: View): FragmentEpubWebUiBinding {
        return FragmentEpubWebUiBinding.bind(view)
    }
}
