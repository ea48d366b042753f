/*
 * A dialog fragment whose message counts the items and names the label. Each button passes this
 * dialog to the listener, if one is set.
 */
package com.app.label.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.app.core.model.Item
import com.app.label.model.Label
import com.wind.anyhide.R

/**
 * Asks before the items are taken out of the label; the listener does it.
 */
class DeleteConfirmDialog(private val items: List<Item>, private val label: Label) : DialogFragment() {

    interface Listener {
        fun onConfirm(dialogDelete: DeleteConfirmDialog)

        fun onCancel(dialogDelete: DeleteConfirmDialog)
    }

    /**
     * With no listener, both buttons just close the dialog.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(resources.getQuantityString(R.plurals.remove_items_from_label, items.size, items.size, label.name))
            .setPositiveButton(R.string.label_remove) { _, _ -> listener?.onConfirm(this) }
            .setNegativeButton(R.string.label_cancel) { _, _ -> listener?.onCancel(this) }
            .create()
}
