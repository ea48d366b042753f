/*
 * Turns an in-memory list of items into a positional paging source. The factory's data source
 * serves the first page and each later range as sublists of that list, and it reports the list's
 * size as the total.
 */
package com.app.ui.paging

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.app.core.model.Item

/** Pages lists that are already in memory, such as a folder's files. */
class ItemDataSourceProvider {

    inner class ItemListDataSourceFactory(private val items: List<Item>) : DataSource.Factory<Int, Item>() {
        override fun create(): DataSource<Int, Item> = object : PositionalDataSource<Item>() {
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Item>) {
                // computeInitialLoadPosition keeps the requested start within the list size, and
                // computeInitialLoadSize caps the count so that start plus size never passes
                // items.size.
                val start = computeInitialLoadPosition(params, items.size)
                callback.onResult(items.subList(start, start + computeInitialLoadSize(params, start, items.size)),
                    start, items.size)
            }

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Item>) {
                // minOf keeps the end inside the list when the final range is shorter than
                // loadSize.
                callback.onResult(items.subList(params.startPosition,
                    minOf(params.startPosition + params.loadSize, items.size)))
            }
        }
    }
}
