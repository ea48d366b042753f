/*
 * Ties a progress dialog to the view model's selectionState rather than to onDelete itself.
 * Whatever finishes the delete must set the state back to UNSELECTED, or the dialog stays open.
 */
package com.app.home

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.label.secure.SecuredItem
import com.app.core.model.SelectionState
import com.app.secure.viewmodel.SecuredViewModel
import com.wind.anyhide.R

/**
 * Home's delete of hidden items, once confirmed: shows that it is deleting while onDelete removes
 * them, and closes when the selection is reset at the end.
 */
object DeleteItemsDialog {
    fun delete(
        items: List<SecuredItem>,
        activity: FragmentActivity,
        cancelable: Boolean,
        viewModel: SecuredViewModel,
        context: Context,
        onDelete: () -> Unit
    ) {
        // With nothing to delete, no dialog is shown, and resetting the state alone ends the
        // selection.
        if (items.isEmpty()) {
            viewModel.selectionState.value = SelectionState.UNSELECTED
            return
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.deleting_secure_items)
            .setMessage(context.resources.getQuantityString(R.plurals.secure_items_count, items.size, items.size))
            .setCancelable(cancelable)
            .show()
        // The observer is registered before onDelete runs, so a reset made during onDelete still
        // reaches it. It removes itself after the first UNSELECTED.
        viewModel.selectionState.observe(activity, object : Observer<SelectionState> {
            override fun onChanged(state: SelectionState?) {
                if (state == SelectionState.UNSELECTED) {
                    dialog.dismiss()
                    viewModel.selectionState.removeObserver(this)
                }
            }
        })
        onDelete()
    }
}
