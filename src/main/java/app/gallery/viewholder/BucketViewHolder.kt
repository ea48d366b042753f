/*
 * Shows one bucket Item as its name over a thumbnail loaded from primaryThumbnailImagePath, which
 * BucketCursorMapper fills with the row's content uri.
 */
package app.gallery.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.app.core.model.Item
import com.app.core.model.Type
import app.layout.ImageUtil
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.ItemActionListener
import com.wind.anyhide.R

class BucketViewHolder(
    applicationContext: Context,
    actionListener: ItemActionListener,
    type: Type
) : ViewSelectionHolder(LayoutInflater.from(applicationContext).inflate(R.layout.item_gallery_bucket, null, false)) {

    private val titleView = rootView.findViewById<TextView>(R.id.bucket_name)
    private val thumbnailView = rootView.findViewById<ImageView>(R.id.bucket_image)
    /**
     * Set from the constructor's type in init, so this one holder class reports whatever Type its
     * creator passes in through getType.
     */
    private lateinit var type: Type

    init {
        this.actionListener = actionListener
        this.type = type
    }

    override fun getType(): Type {
        return type
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)
        titleView.text = item?.name
        // Throws if item or its primaryThumbnailImagePath is null, so only fully built Items may
        // be bound.
        ImageUtil.loadImage(rootView.context, item?.primaryThumbnailImagePath!!, thumbnailView)
    }
}
