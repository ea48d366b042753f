/*
 * Paged RecyclerView adapter that leaves view creation and binding to ItemAdapterCallbacks.
 * Diffing uses Item.DIFF_CALLBACK. Each row's view type is the ordinal of the type ItemUtil
 * derives for its item, and createViewHolder receives that ordinal back as viewType.
 */
package app.ui.paging

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.viewholder.BaseViewHolder
import app.core.viewholder.ItemAdapterCallbacks
import app.layout.ItemUtil
import com.app.core.model.Item
import com.app.core.model.Type

class ItemPagedAdapter(
    var type: Type,
    private var itemPagedListAdapterCallbacks: ItemAdapterCallbacks
) :
    PagedListAdapter<Item, RecyclerView.ViewHolder>(Item.DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return itemPagedListAdapterCallbacks.createViewHolder(viewType)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders returned by createViewHolder must be BaseViewHolder for this cast to work; the
        // item passed on may be null while its page is not yet loaded.
        itemPagedListAdapterCallbacks.onBind(viewHolder as BaseViewHolder, getItem(position), position)
    }

    override fun getItemViewType(position: Int): Int {
        // Needs a loaded item at this position: a null placeholder throws NullPointerException
        // here.
        return ItemUtil.getItemType(getItem(position)!!).ordinal
    }
}
