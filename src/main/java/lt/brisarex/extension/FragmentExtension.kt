/*
 * Fragment helpers for snackbar messages and keyboard control. Messages go through the view,
 * optionally after a delay tied to the view lifecycle. Keyboard calls reach the host activity, so
 * they need the fragment attached.
 */
package lt.brisarex.extension

import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Fragment.showMessage(message: String?, length: Int = Snackbar.LENGTH_LONG, delayDuration: Long = 0) {
    // Null or whitespace-only messages are dropped before any snackbar is built.
    if (message.isNullOrBlank())
        return
    // Without a created view there is nothing to anchor the snackbar, so the call does nothing.
    view?.let { view ->
        if (delayDuration > 0)
            // The delayed snackbar runs in the fragment view's lifecycle scope, so destroying the
            // fragment's view cancels it.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(delayDuration)
                Snackbar.make(view, message.localize(view.context), length).show()
            }
        else Snackbar.make(view, message.localize(view.context), length).show()
    }
}

fun Fragment.hideKeyboard() {
    // Sets the soft input mode on the whole activity window rather than on one view, so it
    // persists beyond this fragment.
    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

fun Fragment.hideKeyboardByFocus() {
    // If nothing has focus, currentFocus is null and the keyboard is left as it is.
    val v = requireActivity().currentFocus
    v?.let {
        requireContext().getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Both delegate to the Context extensions with the host activity.
 */
fun Fragment.showKeyboard(view: View) = requireActivity().showKeyboard(view)
fun Fragment.hideKeyboard(view: View) = requireActivity().hideKeyboard(view)
