/*
 * Pushes selection-state changes into the shared ViewSelectionHolder and redraws the fragment's
 * list. Any state other than UNSELECTED turns selection on. Nothing happens until the fragment has
 * a baseViewHolder.
 */
package app.music

import androidx.lifecycle.Observer
import app.core.viewholder.ViewSelectionHolder
import com.app.core.model.SelectionState

class SelectionStateObserver(val fragment: MusicListFragment) : Observer<SelectionState> {
    override fun onChanged(selectionState: SelectionState?) {
        fragment.apply {
            // A null state throws here.
            selectionState!!
            baseViewHolder?.let {
                ViewSelectionHolder.setSelectionActive(selectionState != SelectionState.UNSELECTED)
                ViewSelectionHolder.onSelectionModeChanged(false)
                itemPagedListAdapter.notifyDataSetChanged()
            }
        }
    }
}
