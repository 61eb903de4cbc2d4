/*
 * Builds styled AlertDialog.Builder instances for a yes/cancel confirmation or a single-OK notice;
 * callers still have to call show() on the returned builder.
 */
package lt.brisarex.ui.dialog

import android.app.AlertDialog
import android.content.Context
import lt.brisarex.R

class AlertDialogFactory {

    fun create(
        context: Context,
        description: String,
        negativeCallback: (() -> Unit)? = null,
        positiveCallback: (() -> Unit)? = null
    ): AlertDialog.Builder {
        val dialogBuilder = builder(context)
        dialogBuilder.setMessage(description)
                .setPositiveButton(context.getString(R.string.action_yes)) { _, _ -> positiveCallback?.invoke() }
                .setNegativeButton(context.getString(R.string.action_cancel)) { _, _ -> negativeCallback?.invoke() }
        return dialogBuilder

    }

    /**
     * Every dialog from this factory goes through here so it gets R.style.AlertDialogStyle.
     */
    fun builder(context: Context) = AlertDialog.Builder(context, R.style.AlertDialogStyle)

    fun notify(
        context: Context,
        description: String,
        dismissCallback: (() -> Unit)? = null
    ): AlertDialog.Builder {
        val dialogBuilder = builder(context)
        dialogBuilder.setMessage(description)
                .setPositiveButton(R.string.action_ok) { _, _ -> }
                .setOnDismissListener { dismissCallback?.invoke() }
        return dialogBuilder
    }
}
