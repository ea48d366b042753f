/*
 * One callback reports tap, long press, add and remove on a label, which may be null.
 */
package com.app.label.listener

import android.view.View
import com.app.label.model.Label

interface LabelActionListener {
    fun onAction(label: Label?, actionType: ActionType, view: View)

    enum class ActionType { CLICK, LONG_PRESS, ADD, REMOVE }
}
