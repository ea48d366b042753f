package app.core.viewholder

import com.app.core.model.Item

/**
 * The host side of ItemPagedAdapter: it makes the holder for a view type (a Type ordinal) and binds
 * an item to it.
 */
interface ItemAdapterCallbacks {
    fun createViewHolder(viewType: Int): BaseViewHolder

    fun onBind(holder: BaseViewHolder, item: Item?, position: Int)

    fun clearViewCache() {}

    fun onLoadingEmpty() {}
}
