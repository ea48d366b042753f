/*
 * Binds a playlist Item to a row with its name and a thumbnail. The thumbnail path is found lazily
 * through MediaMetadataHolder when the item's path is blank. The path is then written back onto
 * the item, so later binds of the same item reuse it.
 */
package app.music.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.ItemActionListener
import app.gallery.util.MediaMetadataHolder
import app.layout.ImageUtil
import com.wind.anyhide.R
import com.app.core.model.Item
import com.app.core.model.Type

class PlaylistViewHolder(
    applicationContext: Context,
    actionListener: ItemActionListener,
    private val type: Type
):
    ViewSelectionHolder(LayoutInflater.from(applicationContext).inflate(R.layout.item_audio_playlist, null, false))
{

    val playlistImage: ImageView = rootView.findViewById(R.id.playlist_image)
    val playlistName: TextView = rootView.findViewById(R.id.playlist_name)

    init {
        this.actionListener = actionListener
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)
        playlistName.text = item?.name

        // Look up a thumbnail when the item has none yet
        if (item!!.primaryThumbnailImagePath!!.isBlank()) {
            // The result is stored on the Item itself; if the path is still blank after the
            // lookup, the next bind of this item looks it up again.
            item.primaryThumbnailImagePath = MediaMetadataHolder.getThumbnailPath(
                    rootView.context.contentResolver, item.id)
        }

        // Checked again because the lookup may find nothing, and in that case no image load is
        // started.
        if (!item.primaryThumbnailImagePath!!.isBlank()) {
            ImageUtil.loadImageUri(rootView.context, item.primaryThumbnailImagePath!!, playlistImage)
        }
    }

    override fun getType(): Type {
        return type
    }
}
