package com.app.secure.ui

import android.view.View
import app.label.secure.SecuredItem
import com.app.core.model.ActionType
import com.app.core.model.Type

/**
 * What the Secured page's rows report: a tap, a long press, or a check added or removed.
 */
interface CheckSelectionListener {
    fun onItemAction(item: SecuredItem?, type: Type, actionType: ActionType, view: View)
}
