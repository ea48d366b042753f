/*
 * Binds a genre Item to a row, setting only the genre name text itself; there is no image in this
 * row.
 */
package app.music.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.ItemActionListener
import com.wind.anyhide.R
import com.app.core.model.Item
import com.app.core.model.Type

class GenreViewHolder(
    applicationContext: Context,
    actionListener: ItemActionListener,
    private val type: Type
):
    ViewSelectionHolder(LayoutInflater.from(applicationContext).inflate(R.layout.item_audio_genre, null, false))
{

    val genreName: TextView = rootView.findViewById(R.id.genre_name)

    init {
        this.actionListener = actionListener
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)
        // A null item passes null to setText, which shows an empty name instead of throwing.
        genreName.text = item?.name
    }

    override fun getType(): Type {
        return type
    }
}
