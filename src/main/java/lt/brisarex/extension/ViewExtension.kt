/*
 * Shorthands for setting and checking a View's visibility and for hiding the soft keyboard from
 * the view's window.
 */
package lt.brisarex.extension

import android.view.View

fun View.setIsVisible(isVisible: Boolean, invisibleValue: Int = View.GONE) {
  // Hidden views become GONE unless another value is passed, such as INVISIBLE to keep their
  // layout space.
  if (isVisible) visible() else visibility = invisibleValue
}

fun View.invisible() {
  visibility = View.INVISIBLE
}

fun View.gone() {
  visibility = View.GONE
}

fun View.visible() {
  visibility = View.VISIBLE
}

val View.isVisible: Boolean
  get() = visibility == View.VISIBLE

fun View.dismissKeyboard() = context.inputMethodManager
  .hideSoftInputFromWindow(windowToken, 0)
