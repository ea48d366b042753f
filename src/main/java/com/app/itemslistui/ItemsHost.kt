/*
 * Switches ItemsFragment between selecting and browsing. Entering selection sets the shared
 * SelectionMode flag, starts the action mode once and wires the sheet's three buttons, each with
 * its own code. It also swaps the floating button for the sheet. Leaving finishes the action mode,
 * drops every pick and restores the floating button. Rows are redrawn last, so they read the new
 * flag.
 */
package com.app.itemslistui

import android.view.View
import androidx.lifecycle.Observer
import app.main.label.adapter.SelectionMode
import com.app.core.model.SelectionState
import com.wind.anyhide.R
import unnamed.ItemsClickListener

/**
 * Follows the selection of the label's items: selecting opens the action mode and the sheet
 * (add to labels, unhide, remove from the label); leaving it closes both.
 */
class ItemsHost(@JvmField val fragment: ItemsFragment) : Observer<SelectionState> {
    override fun onChanged(state: SelectionState?) {
        val selecting = state == SelectionState.SELECTED
        SelectionMode.setEnabled(selecting)
        if (selecting) {
            // A repeated SELECTED keeps the running action mode. activity!! throws if the fragment
            // is detached.
            if (fragment.actionMode == null) fragment.actionMode = fragment.activity!!.startActionMode(fragment.actionModeCallbacks)
            fragment.actionBottomSheet.findViewById<View>(R.id.action_add_label).setOnClickListener(ItemsClickListener(0, this))
            fragment.actionBottomSheet.findViewById<View>(R.id.action_unhide).setOnClickListener(ItemsClickListener(1, this))
            fragment.actionBottomSheet.findViewById<View>(R.id.action_remove).setOnClickListener(ItemsClickListener(2, this))
            fragment.actionBottomSheet.visibility = View.VISIBLE
            fragment.floatingButton.hide()
        } else {
            fragment.actionMode?.let {
                // The field is cleared before finish(), so code reached from finish() sees no
                // action mode.
                fragment.actionMode = null
                it.finish()
            }
            fragment.itemStateModel.unselectAll()
            fragment.actionBottomSheet.visibility = View.INVISIBLE
            fragment.floatingButton.show()
        }
        fragment.labelItemsAdapter?.notifyDataSetChanged()
    }
}
