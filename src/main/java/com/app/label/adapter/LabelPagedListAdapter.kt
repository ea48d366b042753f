/*
 * Leaves row creation and binding to the callbacks and diffs labels by id. A row is redrawn only
 * when its name or json changed.
 */
package com.app.label.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.app.core.model.Type
import com.app.label.model.Label

/**
 * Paged labels; the callbacks create and bind the rows.
 */
class LabelPagedListAdapter(val type: Type, private val callbacks: LabelPagedListAdapterCallbacks) :
    PagedListAdapter<Label, LabelBaseViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = callbacks.onCreate(viewType)

    override fun onBindViewHolder(holder: LabelBaseViewHolder, position: Int) =
        callbacks.onBind(holder, getItem(position), position)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Label>() {
            override fun areItemsTheSame(oldItem: Label, newItem: Label) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Label, newItem: Label) =
                oldItem.name == newItem.name && oldItem.json == newItem.json
        }
    }
}
