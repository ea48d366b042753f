/*
 * Declares one callback that receives the RecyclerView holder a drag starts from.
 */
package com.app.draganddrop

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
