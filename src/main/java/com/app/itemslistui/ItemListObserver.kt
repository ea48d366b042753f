package com.app.itemslistui

import androidx.lifecycle.Observer
import com.app.core.model.Item
import com.app.label.LabelItemsAdapter

/**
 * Redraws the rows' checks when the selection changes and shows its size in the action mode.
 */
class ItemListObserver(private val fragment: ItemsFragment) : Observer<List<Item>> {
    override fun onChanged(selected: List<Item>?) {
        LabelItemsAdapter.updateSelectedItems(selected)
        fragment.actionMode?.title = selected.orEmpty().size.toString()
        fragment.labelItemsAdapter?.notifyDataSetChanged()
    }
}
