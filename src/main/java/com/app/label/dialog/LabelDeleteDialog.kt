/*
 * Confirms deleting labels: onCreateDialog builds an alert from the constructor's context, titled
 * by the label count, and each button hands this dialog to the listener, which must be set before
 * the user taps.
 */
package com.app.label.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.app.label.model.Label
import com.wind.anyhide.R

/**
 * Asks before the given labels are deleted; the listener does the deleting.
 */
class LabelDeleteDialog(private val labels: List<Label>, private val dialogContext: Context) : DialogFragment() {

    interface Listener {
        fun onDelete(dialogDelete: LabelDeleteDialog)

        fun onCancel(dialogDelete: LabelDeleteDialog)
    }

    /**
     * When null, either button only closes the dialog, since AlertDialog dismisses itself after a
     * button click.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(dialogContext)
            .setTitle(dialogContext.resources.getQuantityString(R.plurals.delete_label_title, labels.size, labels.size))
            .setMessage(R.string.delete_label_message)
            .setPositiveButton(R.string.label_delete) { _, _ -> listener?.onDelete(this) }
            .setNegativeButton(R.string.label_cancel) { _, _ -> listener?.onCancel(this) }
            .create()
}
