/*
 * Lists the items of one hide or unhide run by name, each with a status icon. updateItem finds the
 * row for a reported item, records its outcome by position and asks the list to redraw that row.
 * onBindViewHolder then picks the done, failed or blank icon from that record.
 */
package app.action

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.model.Item
import com.wind.anyhide.R

/**
 * The items being hidden or unhidden, each marked done or failed as the service reports it.
 */
class EncryptionEngineAdapter(private val context: Context, private val items: List<Item>) :
    RecyclerView.Adapter<EncryptionEngineAdapter.ItemHolder>() {

    /**
     * Holds the outcome for each row position. A position missing from the map has no report yet
     * and shows no icon.
     */
    private val results = HashMap<Int, Boolean>()

    fun updateItem(item: Item, success: Boolean) {
        // Matches on both id and name, and takes the first row where both agree.
        val position = items.indexOfFirst { it.id == item.id && it.name == item.name }
        if (position < 0) return
        results[position] = success
        notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_encryption, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.name.text = items[position].name
        when (results[position]) {
            true -> holder.status.setImageResource(R.drawable.ic_process_done)
            false -> holder.status.setImageResource(R.drawable.ic_process_failed)
            // Clears any icon that a recycled holder showed for an earlier row.
            null -> holder.status.setImageDrawable(null)
        }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.encryption_item_name)
        val status: ImageView = view.findViewById(R.id.encryption_item_status)
    }
}
