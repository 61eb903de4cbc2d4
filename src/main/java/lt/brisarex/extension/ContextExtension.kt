/*
 * Thin wrappers that fetch the input method service from a Context to show or hide the soft
 * keyboard for a given view, passing no extra flags.
 */
package lt.brisarex.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * InputMethodManager
 */
val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Context.showKeyboard(view: View) {
    val socketManager = getSystemService(InputMethodManager::class.java)
    socketManager.showSoftInput(view, 0)
}

fun Context.hideKeyboard(view: View) = with(getSystemService(InputMethodManager::class.java)) {
    hideSoftInputFromWindow(view.windowToken, 0)
}
