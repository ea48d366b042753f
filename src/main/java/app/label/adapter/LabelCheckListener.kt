/*
 * Copies a clicked checkbox's state into the LabelWrapper held in its tag, then reports the change
 * to the holder's click listener as ADD when checked or REMOVE when unchecked.
 */
package app.label.adapter

import android.view.View
import android.widget.CheckBox
import app.label.adapter.LabelWrapperListAdapter.ListenerHolder
import com.app.label.listener.LabelActionListener.ActionType as LabelActionType
import com.app.label.model.LabelWrapper

internal class LabelCheckListener(private val holder: ListenerHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The clicked view must be a CheckBox tagged with a LabelWrapper, or these casts throw.
        val checked = (view as CheckBox).isChecked
        val label = view.tag as LabelWrapper
        label.selected = checked
        if (checked) {
            holder.clickListener.onLabelClick(label, LabelActionType.ADD)
        } else {
            holder.clickListener.onLabelClick(label, LabelActionType.REMOVE)
        }
    }
}
