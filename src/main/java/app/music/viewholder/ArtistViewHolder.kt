/*
 * Binds an artist Item to a row that shows the artist name and an album-art image. The art uri is
 * built at bind time from UriUtil.getAlbumArtUri() plus the album id that ArtistItemMapper stores
 * as the thumbnail path.
 */
package app.music.viewholder

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.ItemActionListener
import app.layout.ImageUtil
import app.layout.UriUtil
import com.wind.anyhide.R
import com.app.core.model.Item
import com.app.core.model.Type

/**
 * The layout is inflated with no parent, so the layout_ attributes on its root are not applied to
 * this view.
 */
class ArtistViewHolder(
    applicationContext: Context,
    actionListener: ItemActionListener,
    private val type: Type
):
    ViewSelectionHolder(LayoutInflater.from(applicationContext).inflate(R.layout.item_audio_artist, null, false))
{

    val artistImage: ImageView = rootView.findViewById(R.id.artist_image)
    val artistName: TextView = rootView.findViewById(R.id.artist_name)

    init {
        this.actionListener = actionListener
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)
        artistName.text = item!!.name

        val albumArtUri: Uri = Uri.parse(UriUtil.getAlbumArtUri())
        // The thumbnail path must be a decimal album id: "42" gives an album-art uri ending in
        // /42, while a non-numeric string makes toLong throw.
        val artUri: Uri = ContentUris.withAppendedId(albumArtUri, item.primaryThumbnailImagePath!!.toLong())
        ImageUtil.loadImage(rootView.context, artUri, artistImage)
    }

    override fun getType(): Type {
        return type
    }
}
