/*
 * Wraps a Kotlin function as a lifecycle Observer. Equality and hash code follow the wrapped
 * function, so two adapters around the same function count as the same observer, for example when
 * an observer is removed.
 */
package lt.quararo.publications.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        return function(value)
    }

    override val functionDelegate = function

    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) && (other is FunctionAdapter) && (functionDelegate == other.functionDelegate)

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
