/*
 * Drives BucketItemsFragment's screen by writing straight into its fields as LiveData changes. The
 * paged items feed the adapter and the empty panel, and the user's labels become the label sheet's
 * rows. The selection state opens or closes the action mode, and the picked items show or hide the
 * action sheet. The sheet's add-labels button opens the label sheet over those rows, and
 * addSelectedItemsToLabels copies the picks into SecuredItem objects for addLabelUseCase.
 */
package com.app.gallery

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.core.viewholder.ViewSelectionHolder
import app.label.secure.SecuredItem
import com.app.core.model.Item
import com.app.core.model.SelectionState
import com.app.label.model.Label
import com.app.label.model.LabelWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.wind.anyhide.R

/** Shows the bucket's items, or its empty panel. */
class ItemListObserver(private val fragment: BucketItemsFragment) : Observer<PagedList<Item>> {
    override fun onChanged(items: PagedList<Item>?) {
        fragment.apply {
            // pagedList is stored before submitList, so the fragment holds the same list the
            // adapter shows; a null list counts as empty and is submitted as null.
            pagedList = items
            loader.visibility = View.GONE
            if (items.isNullOrEmpty()) {
                noItemFound.visibility = View.VISIBLE
                setNoDataContent(R.drawable.ic_image, R.string.no_videos_found, R.string.no_content_found_detail)
            } else {
                noItemFound.visibility = View.GONE
            }
            itemPagedListAdapter.submitList(items)
        }
    }
}

/** Keeps the user's labels as the label sheet's rows. */
class LabelListObserver(private val fragment: BucketItemsFragment) : Observer<PagedList<Label>> {
    override fun onChanged(labels: PagedList<Label>?) {
        // The rows are rebuilt on every change, so checks made earlier on the label sheet are
        // dropped; null entries from unloaded pages are skipped.
        fragment.selectedWrapperList = labels.orEmpty().filterNotNull().map { LabelWrapper(false, false, it) }
    }
}

/** Selecting shows the rows' checks and the action mode; unselecting clears both and the picks. */
class SelectionStateObserver(private val fragment: BucketItemsFragment) : Observer<SelectionState> {
    override fun onChanged(state: SelectionState?) {
        fragment.apply {
            // The shared selection flag is set before the rows are redrawn at the end, so each
            // bound row reads the new mode.
            ViewSelectionHolder.setSelectionMode(state == SelectionState.SELECTED)
            if (state == SelectionState.SELECTED) {
                // Only one action mode is started; a repeated SELECTED value keeps the existing
                // one.
                if (actionMode == null) actionMode = requireActivity().startActionMode(actionModeCallbacks)
            } else {
                val mode = actionMode
                // The field is cleared before finish(), so code reached from finish() finds no
                // action mode to end again.
                actionMode = null
                mode?.finish()
                // Any state other than SELECTED, including null, drops every pick.
                itemStateModel.unselectAll()
            }
            itemPagedListAdapter.notifyDataSetChanged()
        }
    }
}

/** The action sheet (add the picks to labels) shows while something is picked. */
class SelectedItemsObserver(private val fragment: BucketItemsFragment) : Observer<List<Item>> {
    override fun onChanged(items: List<Item>?) {
        fragment.apply {
            // An empty or null selection hides the sheet, and any pick expands it.
            BottomSheetBehavior.from(actionBottomSheet).state =
                if (items.isNullOrEmpty()) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_EXPANDED
            // The lambda reads selectedWrapperList when clicked, so the sheet gets the rows
            // current at that moment.
            actionBottomSheet.findViewById<View>(R.id.action_add_labels)
                .setOnClickListener { showLabelBottomSheet(selectedWrapperList) }
        }
    }
}

/** The picks go into the labels checked on the label sheet. */
fun addSelectedItemsToLabels(fragment: BucketItemsFragment) = fragment.apply {
    val items = itemStateModel.selectedItems.map { item ->
        SecuredItem().also {
            it.id = item.id
            it.type = item.type
            it.name = item.name
            it.fileName = item.fileName
            it.path = item.path
            it.duration = item.duration
            it.extension = item.extension
            it.thumbnailLocalPath = item.secondaryThumbnailImagePath
        }
    }
    // Only the wrappers checked on the label sheet are passed; with none checked, the list is
    // empty.
    addLabelUseCase.addItemsInLabelsFromLabelWrapper(items, selectedWrapperList.filter { it.isSelected })
}
