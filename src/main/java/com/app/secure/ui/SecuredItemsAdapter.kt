/*
 * setItems swaps the whole list and redraws every row. Selection mode and the checked items live
 * in the companion object, shared by every adapter instance and set from outside, and each bind
 * reads them for the checkbox. Taps and long presses go to the CheckSelectionListener as
 * ActionType values, and a tap then rebinds its row.
 */
package com.app.secure.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.label.secure.SecuredItem
import com.app.core.model.ActionType
import com.app.core.model.Type
import com.bumptech.glide.Glide
import com.wind.anyhide.R
import java.io.File

/**
 * The Secured page's grid: each hidden item's thumbnail and name. In selection mode a tap checks
 * or unchecks the item; otherwise it opens it, and a long press starts selecting.
 */
class SecuredItemsAdapter(
    private val context: Context,
    private val itemActionListener: CheckSelectionListener
) : RecyclerView.Adapter<SecuredItemsAdapter.SecuredViewHolder>() {

    private var items: List<SecuredItem> = emptyList()

    fun setItems(items: List<SecuredItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SecuredViewHolder(LayoutInflater.from(context).inflate(R.layout.item_secured, parent, false))

    override fun onBindViewHolder(holder: SecuredViewHolder, position: Int) {
        val item = items[position]
        // Matched by id, so another instance of the same item still shows as checked.
        val checked = selectedItems.any { it.id == item.id }
        holder.name.text = item.name
        holder.checkBox.visibility = if (selectionEnabled) View.VISIBLE else View.GONE
        holder.checkBox.isChecked = checked
        // With no thumbnail path Glide gets null rather than a File.
        Glide.with(context).load(item.thumbnailLocalPath?.let { File(it) }).centerCrop().into(holder.image)
        holder.itemView.setOnClickListener {
            // Chosen at tap time, not from checked above, since the selection may have changed
            // since binding: with selection on, a checked item yields REMOVE and an unchecked one
            // ADD.
            val action = when {
                !selectionEnabled -> ActionType.CLICK
                selectedItems.any { it.id == item.id } -> ActionType.REMOVE
                else -> ActionType.ADD
            }
            itemActionListener.onItemAction(item, Type.SECURED_ITEM, action, it)
            // Rebinds the row so its checkbox follows the selection as it now stands.
            notifyItemChanged(holder.adapterPosition)
        }
        holder.itemView.setOnLongClickListener {
            itemActionListener.onItemAction(item, Type.SECURED_ITEM, ActionType.LONG_PRESS, it)
            // Consumes the long press so no click follows.
            true
        }
    }

    class SecuredViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image_view)
        val name: TextView = view.findViewById(R.id.secured_item_name)
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
    }

    companion object {
        private var selectionEnabled = false
        private var selectedItems: List<SecuredItem> = emptyList()

        fun setSelectionEnabled(enabled: Boolean) {
            selectionEnabled = enabled
        }

        fun setSelectedItems(items: List<SecuredItem>?) {
            selectedItems = items ?: emptyList()
        }
    }
}
