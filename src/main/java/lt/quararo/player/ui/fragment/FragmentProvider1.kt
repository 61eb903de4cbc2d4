/*
 * Hands back the captured fragment itself on every invocation.
 */
package lt.quararo.player.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider1(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke() = fragment
}
