package app.files

import androidx.lifecycle.Observer
import app.core.viewholder.ViewSelectionHolder
import com.app.core.model.SelectionState

/** Rows show their checkboxes while the selection is on, and are redrawn when it changes. */
class ItemStateObserver(private val fragment: VideoAndImageFragment) : Observer<SelectionState> {
    override fun onChanged(state: SelectionState?) {
        ViewSelectionHolder.setSelectionMode(state == SelectionState.SELECTED)
        fragment.itemPagedListAdapter.notifyDataSetChanged()
    }
}
