/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException when none
 * were set, rather than returning null.
 */
package lt.quararo.player.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
