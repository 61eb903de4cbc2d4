/*
 * Defers fetching the fragment's activity until invoke, which throws if the fragment is
 * unattached.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
