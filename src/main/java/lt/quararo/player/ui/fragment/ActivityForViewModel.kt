/*
 * Supplies the fragment's host activity on demand; it throws if the fragment is not attached when
 * invoked.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityForViewModel(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
