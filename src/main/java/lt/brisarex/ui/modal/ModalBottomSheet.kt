/*
 * Shows a bottom-sheet dialog that hosts a child list fragment and passes it a list of items and a
 * tap callback. Callers set the items and the callback through the chaining setters before the
 * view is created. onViewCreated then hands both to the child fragment, and the sheet opens fully
 * expanded each time it is shown. The fields are not saved to instance state, so after recreation
 * they start again as an empty list and a no-op callback.
 */
package lt.brisarex.ui.modal

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commitNow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.R
import lt.brisarex.data.model.bottomsheet.Bottomsheet
import lt.brisarex.databinding.ModalBottomsheetContentBinding
import lt.brisarex.ui.fragment.BottomSheetFragment

class ModalBottomSheet :
    BottomSheetDialogFragment(R.layout.modal_bottomsheet_content) {

    companion object {
        const val TAG = "ModalBottomSheet"
    }

    private val viewBinding by viewBinding(ModalBottomsheetContentBinding::bind)

    private var items: List<Bottomsheet> = emptyList()
    private var onTouchCallback: (Bottomsheet) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // commitNow adds the child at once, so it already exists when onViewCreated looks it
            // up in the container. On recreation the fragment manager restores the child instead.
            childFragmentManager.commitNow {
                setReorderingAllowed(true)
                add(R.id.fragmentContainerView, BottomSheetFragment::class.java, null, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child's setters chain, so the callback is set first and then the items.
        viewBinding.fragmentContainerView.getFragment<BottomSheetFragment>()
            .onTouchCallback(onTouchCallback)
            .setItems(items)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs on every show and forces the expanded state, so the sheet does not stop at its
        // collapsed height.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    /**
     * Returns this sheet so calls can chain. It only has an effect if called before onViewCreated.
     */
    fun setItems(items: List<Bottomsheet>) = apply {
        this.items = items
    }

    fun onTouchCallback(onTouchCallback: (Bottomsheet) -> Unit) = apply {
        this.onTouchCallback = onTouchCallback
    }
}
