package com.app.detail

import androidx.lifecycle.Observer
import app.label.data.model.LabelItem

/**
 * The shown item's label links: kept for the label sheet and shown as chips.
 */
class LabelItemsObserver(private val fragment: DetailPageFragment) : Observer<List<LabelItem>> {
    override fun onChanged(labelItems: List<LabelItem>?) {
        fragment.currentSelectedItemLabelItemsList = labelItems
        fragment.selectedItemLabelsListAdapter.update(fragment.selectedItemLabelsList, labelItems)
    }
}
