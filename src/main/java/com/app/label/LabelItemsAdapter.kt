/*
 * Binds a label's items to rows showing a name, a thumbnail and a check box. The box shows only
 * while the shared SelectionMode flag is on, and its tick comes from a list that
 * updateSelectedItems sets for every instance. Row and menu clicks go through LabelToggleListener,
 * and onItemClick forwards a menu click to LabelClickListener. A long press goes to the
 * ItemActionListener as LONG_PRESS.
 */
package com.app.label

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layout.ImageUtil
import app.main.label.adapter.ClickHandler
import app.main.label.adapter.SelectionMode
import app.ui.action.ItemActionListener
import com.app.core.model.ActionType
import com.app.core.model.Item
import com.app.core.model.Type
import com.wind.anyhide.R
import unnamed.LabelToggleListener

/**
 * The items of one label, in the order of items; rows can be dragged to reorder them.
 */
class LabelItemsAdapter(
    private val context: Context,
    private val labelClickListener: LabelClickListener,
    private val itemActionListener: ItemActionListener
) : RecyclerView.Adapter<LabelItemsAdapter.ItemTouchViewHolder>(), ClickHandler {

    interface LabelClickListener {
        fun onPopupMenuClick(item: Item, view: View)
    }

    var items: List<Item> = ArrayList()
        private set

    fun setItems(list: List<Item>) {
        // The list is copied, so later edits to the caller's list leave the rows unchanged until
        // setItems is called again.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemTouchViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_label_row, parent, false), this, itemActionListener
    )

    override fun onBindViewHolder(holder: ItemTouchViewHolder, position: Int) = holder.bind(items[position])

    override fun onItemClick(item: Item, view: View) = labelClickListener.onPopupMenuClick(item, view)

    class ItemTouchViewHolder(view: View, @JvmField val clickHandler: ClickHandler, private val actionListener: ItemActionListener) :
        RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.item_image)
        private val name: TextView = view.findViewById(R.id.item_name)
        private val checkBox: CheckBox = view.findViewById(R.id.checkbox)

        fun bind(item: Item) {
            name.text = item.name
            // Falls back from the secondary thumbnail to the item path, then to an empty string
            // when both are null.
            ImageUtil.loadImage(itemView.context, item.secondaryThumbnailImagePath ?: item.path ?: "", image)
            checkBox.visibility = if (SelectionMode.isEnabled()) View.VISIBLE else View.GONE
            // Ticked when any shared selected item has the same id; with no shared list, nothing
            // is ticked.
            checkBox.isChecked = selectedItems.orEmpty().any { it.id == item.id }
            itemView.setOnClickListener(LabelToggleListener(1, this, item))
            itemView.findViewById<View>(R.id.button_more).setOnClickListener(LabelToggleListener(0, this, item))
            // Returning true consumes the long press, so no click follows it.
            itemView.setOnLongClickListener {
                onItemAction(this, item, Type.LABEL, ActionType.LONG_PRESS, it)
                true
            }
        }

        companion object {
            @JvmStatic
            fun onItemAction(holder: ItemTouchViewHolder, item: Item, type: Type, actionType: ActionType, view: View) =
                holder.actionListener.onItemAction(item, type, actionType, view)
        }
    }

    companion object {
        /**
         * Shared by all adapters and read on each bind; after updating it, callers must notify the
         * adapter for the ticks to change.
         */
        private var selectedItems: List<Item>? = null

        fun updateSelectedItems(items: List<Item>?) {
            selectedItems = items
        }
    }
}
