package app.draganddrop

import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a caller receive a RecyclerView view holder through one callback.
 */
interface ViewHolderCallback {
    fun onViewHolder(viewHolder: RecyclerView.ViewHolder)
}
