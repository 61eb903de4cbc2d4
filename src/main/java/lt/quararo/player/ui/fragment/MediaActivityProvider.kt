/*
 * Supplies the host activity lazily; calling it before attachment or after detachment throws
 * IllegalStateException.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class MediaActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {

    override fun invoke() = fragment.requireActivity()
}
