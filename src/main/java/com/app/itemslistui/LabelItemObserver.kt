/*
 * Converts each LabelItem into a secure Item, stores the list on the fragment, toggles the empty
 * panel and hands the list to the adapter. The adapter, its place on the recycler view and the
 * drag helper are built only while labelItemsAdapter is null, then reused.
 */
package com.app.itemslistui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import app.draganddrop.QueueItemTouchHelperCallback
import app.label.data.model.LabelItem
import com.app.core.model.Item
import com.app.label.LabelItemsAdapter

/**
 * Shows the label's rows, in sequence order, as hidden items; the first list also sets up the
 * adapter and its drag to reorder.
 */
class LabelItemObserver(private val fragment: ItemsFragment) : Observer<List<LabelItem>> {
    override fun onChanged(labelItems: List<LabelItem>?) {
        // A null list is treated as empty. A missing title becomes an empty name, and the
        // description becomes the file name.
        val items = labelItems.orEmpty().map {
            Item(
                it.itemId, it.title ?: "", fileName = it.description, isSecure = true, duration = it.duration,
                type = it.type, secondaryThumbnailImagePath = it.secondaryThumbnailImagePath, path = it.path,
                since = it.since, sequenceId = it.sequenceId, extension = it.extension
            )
        }
        fragment.itemList = ArrayList(items)
        fragment.emptyTracksContainer.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // context!! throws if the fragment is detached when the adapter is first needed.
        val adapter = fragment.labelItemsAdapter ?: LabelItemsAdapter(fragment.context!!, fragment, fragment.OnClickListener()).also {
            fragment.labelItemsAdapter = it
            fragment.recyclerView.adapter = it
            fragment.queueItemTouchHelper = ItemTouchHelper(QueueItemTouchHelperCallback(it))
            fragment.queueItemTouchHelper!!.attachToRecyclerView(fragment.recyclerView)
        }
        adapter.setItems(items)
    }
}
