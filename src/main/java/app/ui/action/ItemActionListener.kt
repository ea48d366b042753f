/*
 * Callback for an action on an item, which may be null, given with its type and source view.
 */
package app.ui.action

import android.view.View
import com.app.core.model.ActionType
import com.app.core.model.Item
import com.app.core.model.Type

interface ItemActionListener {
    fun onItemAction(item: Item?, type: Type, actionType: ActionType, v: View)
}
