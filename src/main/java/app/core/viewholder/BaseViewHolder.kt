/*
 * Base RecyclerView holder that keeps its root view and an item action listener; subclasses bind
 * an item, its position and an optional list.
 */
package app.core.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.core.model.Item
import app.ui.action.ItemActionListener

abstract class BaseViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    lateinit var actionListener: ItemActionListener
    abstract fun onBind(
        item: Item?,
        position: Int,
        list: List<Item>?
    )
}
