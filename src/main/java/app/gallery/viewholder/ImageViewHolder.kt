/*
 * Shows one gallery image thumbnail and dims it to half opacity while selection mode is on and the
 * listener reports the item as selected. Building a holder switches selection mode on through
 * ViewSelectionHolder's class.
 */
package app.gallery.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.app.core.model.Item
import com.app.core.model.Type
import app.layout.ImageUtil
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.CheckSelectionListener
import app.ui.action.ItemActionListener
import com.wind.anyhide.R

class ImageViewHolder(
    applicationContext: Context,
    actionListener: ItemActionListener
) : ViewSelectionHolder(LayoutInflater.from(applicationContext).inflate(R.layout.item_gallery_image, null, false)) {

    private val imageView: ImageView

    init {
        imageView = rootView.findViewById(R.id.image_gallery)

        ViewSelectionHolder.setSelectionMode(true)
        this.actionListener = actionListener
    }

    override fun getType(): Type {
        return Type.GALLERY_IMAGE
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)
        if (isSelectionMode()) {
            // In selection mode the listener must also be a CheckSelectionListener or this cast
            // throws; a null item throws here too.
            if ((actionListener as CheckSelectionListener).isItemSelected(item!!)) {
                imageView.alpha = 0.5f
            } else {
                imageView.alpha = 1f
            }
        } else {
            // Alpha is reset in every other case, so a holder bound again does not keep the dim
            // left by an earlier selected item.
            imageView.alpha = 1f
        }

        ImageUtil.loadImage(rootView.context, item?.primaryThumbnailImagePath!!, imageView)
    }
}
