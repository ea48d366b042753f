/*
 * Binds thumbnails for a list of items and reports each tap with the item and its current adapter
 * position. setItems replaces the list and rebinds every row.
 */
package com.app.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.layout.ImageUtil
import com.app.core.model.Item
import com.wind.anyhide.R

/**
 * The thumbnail strip under the pager; the thumbnail at selectedPosition is marked.
 */
class DetailBottomImagesAdapter(private val context: Context, private val listener: BottomItemClickListener) :
    RecyclerView.Adapter<DetailBottomImagesAdapter.ImageHolder>() {

    interface BottomItemClickListener {
        fun onItemClick(item: Item, adapterPosition: Int)
    }

    /**
     * Changing this does not rebind anything. Rows show the new mark only once they are rebound,
     * for example through a notify call.
     */
    var selectedPosition = 0
    private var items: List<Item> = emptyList()

    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_bottom_image, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = items[position]
        // Prefers the secondary thumbnail, then the file path.
        ImageUtil.loadImage(context, item.secondaryThumbnailImagePath ?: item.path ?: "", holder.image)
        holder.itemView.isSelected = position == selectedPosition
        // adapterPosition is read at tap time, so a moved row reports where it now is. It can be
        // NO_POSITION while a layout is pending.
        holder.itemView.setOnClickListener { listener.onItemClick(item, holder.adapterPosition) }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image_gallery)
    }
}
