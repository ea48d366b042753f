package com.app.detail

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.app.label.model.Label

/**
 * All labels: offered in the label sheet, and the chips redrawn from them.
 */
class LabelsObserver(private val fragment: DetailPageFragment) : Observer<PagedList<Label>> {
    override fun onChanged(labels: PagedList<Label>?) {
        fragment.selectedItemLabelsList = labels
        fragment.selectedItemLabelsListAdapter.update(labels, fragment.currentSelectedItemLabelItemsList)
    }
}
