/*
 * Shows one check box per offered label and attaches a LabelCheckListener to each. labelList must
 * be set before updateList, which filters against it once and keeps the result. updateList only
 * swaps the data and raises no change notice.
 */
package app.label.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.app.label.listener.LabelActionListener.ActionType as LabelActionType
import com.app.label.model.Label
import com.app.label.model.LabelWrapper
import com.wind.anyhide.R

/**
 * The label sheet's rows: one check box per label. Labels in labelList (those the items come
 * from) are not offered.
 */
class LabelWrapperListAdapter(private val context: Context, private val clickListener: LabelClickListener) :
    RecyclerView.Adapter<LabelWrapperListAdapter.ListenerHolder>() {

    interface LabelClickListener {
        fun onLabelClick(label: LabelWrapper, actionType: LabelActionType)
    }

    /**
     * The labels kept out of the sheet. contains relies on Label's equality to decide whether a
     * wrapper's label matches.
     */
    var labelList: List<Label> = emptyList()
    private var wrappers: List<LabelWrapper> = emptyList()

    fun updateList(list: List<LabelWrapper>) {
        wrappers = list.filter { !labelList.contains(it.label) }
    }

    override fun getItemCount() = wrappers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ListenerHolder(LayoutInflater.from(context).inflate(R.layout.item_label_check, parent, false))

    override fun onBindViewHolder(holder: ListenerHolder, position: Int) {
        val wrapper = wrappers[position]
        holder.checkBox.text = wrapper.label.name
        holder.checkBox.isChecked = wrapper.selected
        // The wrapper is stored in the check box's tag, where click handling can read it back.
        holder.checkBox.tag = wrapper
        // A new listener on every bind replaces the one left from the row this holder showed
        // before.
        holder.checkBox.setOnClickListener(LabelCheckListener(holder))
    }

    inner class ListenerHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Exposes the adapter's click listener through the holder.
         */
        val clickListener: LabelClickListener get() = this@LabelWrapperListAdapter.clickListener
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
    }
}
