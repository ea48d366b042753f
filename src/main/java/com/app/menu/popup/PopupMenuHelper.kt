/*
 * showPopup anchors a PopupMenu to the view and, whatever entry is picked, shows an alert with the
 * item's name and a details line built from the type name, extension and duration, with empty text
 * in place of a null extension or duration.
 */
package com.app.menu.popup

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import com.app.core.model.Item
import com.app.core.model.Type
import com.wind.anyhide.R

/**
 * A row's menu: Details shows what the item is.
 */
object PopupMenuHelper {
    interface Callback

    fun showPopup(view: View, type: Type, item: Item, callback: Callback) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.menuInflater.inflate(R.menu.popup_menu_item, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            AlertDialog.Builder(view.context)
                .setTitle(item.name)
                .setMessage(view.context.getString(R.string.item_details, type.name, item.extension ?: "", item.duration ?: ""))
                .setPositiveButton(android.R.string.ok, null)
                .show()
            // Returning true marks the click handled.
            true
        }
        popupMenu.show()
    }
}
