/*
 * Returns the very fragment it was built with, on every call.
 */
package lt.quararo.publications.ui.fragment

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
