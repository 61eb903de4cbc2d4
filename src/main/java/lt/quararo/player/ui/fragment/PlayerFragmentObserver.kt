package lt.quararo.player.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper class to redirect observable calls to a lambda function.
 */
internal class PlayerFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Forwards every value, null included, to the wrapped lambda unchanged.
     */
    override fun onChanged(it: Any?) = function(it)

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function so the hash agrees with equals, which compares delegates rather
     * than adapter instances.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
