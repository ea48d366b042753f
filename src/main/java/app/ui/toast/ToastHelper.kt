/*
 * Shows toast messages. show, showToast, showError and showSuccess all use the long duration, and
 * only showShort uses the short one.
 */
package app.ui.toast

import android.content.Context
import android.widget.Toast

/**
 * Shows a message to the user as a toast.
 */
object ToastHelper {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun showShort(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, message: String) = show(context, message)

    fun showError(context: Context, message: String) = show(context, message)

    fun showSuccess(context: Context, message: String) = show(context, message)
}
