/*
 * Sets up drag-to-reorder for a RecyclerView list: a long press starts a drag, and items move only
 * up or down. During a drag, onMove accepts a target only if it has the same view type as the
 * dragged row. After each accepted move the helper calls onMoved, which reorders the adapter's
 * list and tells the adapter about the move. Swiping is turned off, so the end-swipe flag and
 * onSwiped have no effect.
 */
package app.draganddrop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.app.core.model.Item

import com.app.label.LabelItemsAdapter

/**
 * Held untyped; onMoved reorders only a LabelItemsAdapter, so null or any other adapter leaves the
 * data untouched.
 */
class QueueItemTouchHelperCallback(var adapter: Any?) : ItemTouchHelper.Callback() {

    interface ItemTouchHelperAdapter

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {

        val dragFlags = (ItemTouchHelper.UP or
                ItemTouchHelper.DOWN)

        val swipeFlags = ItemTouchHelper.END

        return makeMovementFlags(dragFlags, swipeFlags)

    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning false stops the dragged row from trading places with a row of another view
        // type.
        if (source.itemViewType != target.itemViewType)
            return false
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            val itemViewHolder = viewHolder as? LabelItemsAdapter.ItemTouchViewHolder
        }

        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val itemViewHolder = viewHolder as? LabelItemsAdapter.ItemTouchViewHolder
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y)
        if (adapter is LabelItemsAdapter) {
            val adapter: LabelItemsAdapter = adapter as LabelItemsAdapter

            val fromPosition = source.adapterPosition
            val toPosition = target.adapterPosition
            // Example: in [a,b,c,d,e], dragging index 2 onto index 4 removes c to give [a,b,d,e],
            // then inserts it to give [a,b,d,e,c].
            if (fromPosition != toPosition) {
                val movedItem = adapter.items[fromPosition]
                (adapter.items as ArrayList<Item>).removeAt(fromPosition)
                (adapter.items as ArrayList<Item>).add(toPosition, movedItem)
                adapter.notifyItemMoved(fromPosition, toPosition)
            }
        }
    }

}
