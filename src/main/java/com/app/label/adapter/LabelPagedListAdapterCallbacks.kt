/*
 * Row creation and binding for LabelPagedListAdapter; the label may be null while its page loads.
 */
package com.app.label.adapter

import com.app.label.model.Label

interface LabelPagedListAdapterCallbacks {
    fun onBind(holder: LabelBaseViewHolder, label: Label?, position: Int)

    fun onCreate(itemType: Int): LabelBaseViewHolder
}
