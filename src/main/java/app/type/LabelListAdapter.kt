/*
 * Shows one chip per label filed with an item, built from the full label list and the item's
 * LabelItem links.
 */
package app.type

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.label.data.model.LabelItem
import com.app.label.model.Label
import com.wind.anyhide.R

/**
 * The chips of the labels an item is filed under.
 */
class LabelListAdapter(private val context: Context) : RecyclerView.Adapter<LabelListAdapter.ChipHolder>() {
    private var labels: List<Label> = emptyList()

    /**
     * Shows the labels that one of the links names.
     */
    fun update(labels: List<Label>?, labelItems: List<LabelItem>?) {
        // Null lists count as empty and null labels are dropped. With links naming labelIds 2 and
        // 5 and labels 1, 2 and 3, only label 2 gets a chip. A linked id with no matching label
        // adds nothing.
        val linked = labelItems.orEmpty().map { it.labelId }
        this.labels = labels.orEmpty().filterNotNull().filter { linked.contains(it.id) }
        // The whole list is redrawn, since the filtered list can change at any position.
        notifyDataSetChanged()
    }

    override fun getItemCount() = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_label_chip, parent, false))

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        holder.name.text = labels[position].name
    }

    class ChipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.label_name)
    }
}
