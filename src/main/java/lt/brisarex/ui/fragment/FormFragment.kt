/*
 * Base for form screens that finds the input fields under the view tagged "formWrap" and checks
 * them for errors. getFormFields walks the view tree depth-first and collects BaseInput and
 * SwitchCompat views in layout order, without looking inside them. hasErrors and
 * focusOnFirstInvalidInput both walk that list, so the first invalid field in layout order is the
 * one that gets focus.
 */
package lt.brisarex.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import lt.brisarex.ui.input.BaseInput

open class FormFragment(
    @LayoutRes
    contentLayoutId: Int
) : Fragment(contentLayoutId) {

    protected fun focusOnFirstInvalidInput() {
        getFormFields().forEach {
            if (it is BaseInput && it.hasError()) {
                it.focusError()
                // Stops at the first match, so only one field requests focus.
                return
            }

            // A switch counts as invalid when its error text is non-blank.
            if (it is SwitchCompat && !it.error.isNullOrBlank()) {
                it.requestFocus()
                return
            }
        }
    }

    protected fun getFormFields(parent: ViewGroup? = null): MutableList<View> {
        val fields = mutableListOf<View>()
        // With no parent given, the walk starts at the tagged view. If the view is not yet created
        // or has no such tag, root is null and the list comes back empty.
        val root = parent ?: view?.findViewWithTag("formWrap") as ViewGroup?
        root?.children?.forEach {
            if (isField(it)) {
                fields.add(it)
            } else if (it is ViewGroup) {
                fields.addAll(getFormFields(it))
            }
        }

        return fields
    }

    protected fun isField(view: View): Boolean {
        return view is BaseInput || view is SwitchCompat
    }

    protected fun hasErrors(): Boolean {
        getFormFields().forEach {
            if (it is BaseInput && it.hasError()) {
                return true
            }

            if (it is SwitchCompat && !it.error.isNullOrBlank()) {
                return true
            }
        }

        return false
    }
}
