/*
 * Binds an album Item to a row that shows its name, a song-count label, album art and a more
 * button. The art uri is rebuilt from the item id rather than taken from the uri fields the album
 * mapper filled. The more button is set up on every bind with a single shared listener that
 * ignores taps.
 */
package app.music.viewholder

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.ItemActionListener
import app.layout.ImageUtil
import app.layout.UriUtil
import com.wind.anyhide.R
import com.app.core.model.Item
import com.app.core.model.Type

class AudioAlbumViewHolder(
    applicationContext: Context,
    actionListener: ItemActionListener,
    private val type: Type
):
    ViewSelectionHolder(LayoutInflater.from(applicationContext).inflate(R.layout.item_audio_album, null, false))
{
    val moreButton: ImageButton = rootView.findViewById(R.id.button_more)
    val albumName: TextView = rootView.findViewById(R.id.album_name)
    val tracksCount: TextView = rootView.findViewById(R.id.tracks_count)
    val albumImage: ImageView = rootView.findViewById(R.id.album_image)

    init {
        this.actionListener = actionListener
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)

        // Both branches set the visibility. A recycled view keeps whatever visibility it was last
        // given, so setting only one case would leave rows out of step with the current
        // ViewSelectionHolder.isAdsDisabled() value.
        if (ViewSelectionHolder.isAdsDisabled()) {
            moreButton.visibility = View.GONE
        } else {
            moreButton.visibility = View.VISIBLE
        }
        // One shared object is set on each bind, so no listener is allocated per row.
        moreButton.setOnClickListener(NoOpClickListener)

        val albumArtUri: Uri = Uri.parse(UriUtil.getAlbumArtUri())
        val artUri: Uri = ContentUris.withAppendedId(albumArtUri, item?.id!!.toLong())
        albumName.text = item.name
        // The description holds the song count as text, so "12" is shown as "12 Songs".
        tracksCount.setText(item.description + " Songs")
        ImageUtil.loadImage(rootView.context, artUri, albumImage)
    }

    override fun getType(): Type {
        return type
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // Clicks on the more button are ignored
        }
    }
}
