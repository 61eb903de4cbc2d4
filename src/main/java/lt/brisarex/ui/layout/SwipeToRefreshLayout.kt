/*
 * Pull-to-refresh container tinted primaryPink whose onRefresh ignores a pull while a load is
 * already running.
 */
package lt.brisarex.ui.layout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lt.brisarex.R

class SwipeToRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {


    init {
        setColorSchemeResources(R.color.primaryPink)
    }

    fun onRefresh(isCurrentlyLoading: () -> Boolean = { false }, listener: () -> Unit) {
        setOnRefreshListener {
            // A pull during loading only hides the spinner the gesture started; otherwise the
            // spinner stays until isRefreshing is set to false elsewhere.
            if (isCurrentlyLoading()) {
                this.isRefreshing = false
            } else {
                listener()
            }
        }
    }
}
