package com.app.contents

import androidx.lifecycle.Observer
import com.app.core.model.SelectionState

/**
 * Selecting opens the action mode and makes the hide button live (it asks for the picks to be
 * fetched); unselecting closes the action mode, dims the button and clears the picks.
 */
class ItemStateObserver(private val fragment: ContentsFragment) : Observer<SelectionState> {
    override fun onChanged(state: SelectionState?) {
        fragment.apply {
            if (state == SelectionState.SELECTED) {
                if (actionMode == null) {
                    actionMode = requireActivity().startActionMode(actionModeCallbacks)
                }
                hideButton.alpha = 1f
                hideButton.setOnClickListener { itemStateModel.fetchState.value = true }
            } else {
                val mode = actionMode
                actionMode = null
                mode?.finish()
                hideButton.alpha = 0.3f
                hideButton.setOnClickListener(null)
                itemStateModel.unselectAll()
            }
        }
    }
}
