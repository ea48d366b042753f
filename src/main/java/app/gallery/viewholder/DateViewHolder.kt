package app.gallery.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.core.viewholder.BaseViewHolder
import com.app.core.model.Item
import com.wind.anyhide.R

/** The row over one day's media: the date in the item's name. */
class DateViewHolder(context: Context) :
    BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery_date, null, false)) {

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        (rootView as TextView).text = item?.name
    }
}
