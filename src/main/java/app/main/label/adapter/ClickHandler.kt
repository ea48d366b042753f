package app.main.label.adapter

import android.view.View
import com.app.core.model.Item

/**
 * Takes a row's plain clicks (its more button) in the label's items list.
 */
interface ClickHandler {
    fun onItemClick(item: Item, view: View)
}
