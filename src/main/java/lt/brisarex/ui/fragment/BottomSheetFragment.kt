/*
 * Shows a list of Bottomsheet items in a RecyclerView and passes taps on any item to one listener
 * set by the caller. The adapter is created with the fragment, so setItems and onTouchCallback can
 * be chained on a new instance before its view exists. The adapter is attached to the RecyclerView
 * only in onViewCreated. Each row reads the onTouchCallback field when it is tapped, so a listener
 * set after the rows were built still takes effect.
 */
package lt.brisarex.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.R
import lt.brisarex.data.model.bottomsheet.Bottomsheet
import lt.brisarex.databinding.FragmentBottomsheetBinding
import lt.brisarex.ui.adapter.BindableViewAdapter
import lt.brisarex.ui.view.BottomsheetItemView

class BottomSheetFragment : Fragment(R.layout.fragment_bottomsheet) {

    private val viewBinding by viewBinding { binding ->
        FragmentBottomsheetBinding.bind(binding)
    }

    /**
     * Starts as a no-op, so taps made before any listener is set are ignored.
     */
    private var onTouchCallback: (Bottomsheet) -> Unit = {}

    private val bottomSheetAdapter = BindableViewAdapter<Bottomsheet>(
        onGetView = { parent, _ ->
            return@BindableViewAdapter BottomsheetItemView(parent.context)
                .onTouchCallback {
                    onTouchCallback.invoke(it)
                }
        },
        onGetItemViewType = { -1 }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            recyclerViewBottomSheet.adapter = bottomSheetAdapter
            recyclerViewBottomSheet.itemAnimator = DefaultItemAnimator()
        }
    }

    fun setItems(items: List<Bottomsheet>) = apply {
        bottomSheetAdapter.setItems(items)
    }

    fun onTouchCallback(listener: (Bottomsheet) -> Unit) = apply {
        this.onTouchCallback = listener
    }

}
