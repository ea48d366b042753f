/*
 * Shows one gallery video as a thumbnail with its duration text, dimmed to half opacity when
 * selection mode is on and the listener marks the item selected. Building a holder turns selection
 * mode on through ViewSelectionHolder's class, and binding needs a non-null item with a thumbnail
 * path.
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
import app.ui.action.CheckSelectionListener
import app.ui.action.ItemActionListener
import com.wind.anyhide.R

class VideoViewHolder(
    applicationContext: Context,
    actionListener: ItemActionListener
) : ViewSelectionHolder(LayoutInflater.from(applicationContext).inflate(R.layout.item_gallery_video, null, false)) {

    private val imageView: ImageView
    private val durationView: TextView

    init {
        imageView = rootView.findViewById(R.id.image_gallery)
        durationView = rootView.findViewById(R.id.video_duration)

        // Called through ViewSelectionHolder's class rather than this holder, so the setting is
        // not tied to this one instance.
        ViewSelectionHolder.setSelectionMode(true)
        this.actionListener = actionListener
    }

    override fun getType(): Type {
        return Type.GALLERY_VIDEO
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)
        if (isSelectionMode()) {
            if ((actionListener as CheckSelectionListener).isItemSelected(item!!)) {
                imageView.alpha = 0.5f
            } else {
                imageView.alpha = 1f
            }
        } else {
            imageView.alpha = 1f
        }

        // MediaCursorMapper formats a duration only for video rows, so an image Item bound here
        // would show an empty string.
        durationView.text = item?.duration
        ImageUtil.loadImage(rootView.context, item?.primaryThumbnailImagePath!!, imageView)

    }
}
