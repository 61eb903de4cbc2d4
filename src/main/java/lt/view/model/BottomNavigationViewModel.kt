package lt.view.model

import android.view.MenuItem
import androidx.lifecycle.ViewModel

/**
 * Keeps the tab last chosen in BottomNavigationViewFragment, so that the tab comes back when its view
 * is made again.
 */
class BottomNavigationViewModel : ViewModel() {

    var itemSelected: MenuItem? = null
}
