/*
 * Reports a long press on a label row to the holder's action listener as LONG_PRESS. It returns
 * true, so no click follows.
 */
package com.app.label.adapter

import android.view.View
import com.app.label.listener.LabelActionListener.ActionType
import com.app.label.model.Label

class LabelLongClickListener(private val holder: LabelViewHolder, private val label: Label) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        holder.actionListener.onAction(label, ActionType.LONG_PRESS, view)
        return true
    }
}
