/*
 * Serves as the paged list's DataSource.Factory. query must be set before create runs, because
 * each data source is built over the query held at that moment. An ItemDataSource loads the whole
 * result once, through load, when it is first used. It adds date rows for the gallery media types
 * and answers the paging library's initial and range requests as slices of that one list.
 */
package app.content.resolver.source

import android.content.ContentResolver
import android.os.Bundle
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import app.content.resolver.parser.GalleryParserFactory
import app.layout.LocalCacheManager
import com.app.core.model.Item
import com.app.core.model.Type
import com.app.core.repository.dao.query.Query

/**
 * Pages the rows of one query: each row read by the query type's mapper, rows the mapper skips left
 * out, and for the gallery's media a date row (type 20) before each day's items.
 */
class ContentDataSourceFactory(
    private val contentResolver: ContentResolver,
    private val parserFactory: GalleryParserFactory,
    private val cacheManager: LocalCacheManager
) : DataSource.Factory<Int, Item>() {

    /**
     * Must be set before create. withDateRows reads this field, not the copy that each data source
     * holds.
     */
    lateinit var query: Query

    /** Another factory over the same resolver, for a list with its own query. */
    fun newFactory() = ContentDataSourceFactory(contentResolver, parserFactory, cacheManager)

    override fun create(): DataSource<Int, Item> = ItemDataSource(query)

    /** All the query's items, without date rows; indexInList is the position among them. */
    fun load(query: Query): List<Item> {
        val args = Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, query.selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, query.selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, query.sortOrder)
            // Group-by is added only when the query sets one.
            query.groupBy?.let { putString(ContentResolver.QUERY_ARG_SQL_GROUP_BY, it) }
        }
        val mapper = parserFactory[query.type]
        val items = ArrayList<Item>()
        contentResolver.query(query.uri, query.projection, args, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // A null from the mapper drops the row, and indexInList counts only kept items.
                // With rows A, skipped, B, item B gets index 1.
                mapper.map(cursor, query.uri)?.let {
                    it.indexInList = items.size
                    items.add(it)
                }
            }
        }
        return items
    }

    private fun withDateRows(items: List<Item>): List<Item> {
        if (query.type != Type.GALLERY_VIDEOS_IMAGES && query.type != Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET) {
            return items
        }
        val rows = ArrayList<Item>()
        var lastDate: String? = null
        items.forEach {
            val date = it.date
            if (date != lastDate) {
                // Date rows get ids -1, -2 and so on, taken from the row count so far. For dates
                // D1, D1, D2 the list becomes [date -1, item, item, date -4, item]. A leading run
                // of undated items gets no date row, since lastDate starts null.
                rows.add(Item(-rows.size - 1, date ?: "", type = Type.TYPE_DATE.ordinal, path = date))
                lastDate = date
            }
            rows.add(it)
        }
        return rows
    }

    private inner class ItemDataSource(private val query: Query) : PositionalDataSource<Item>() {
        /**
         * Loaded once, on first use. Later requests reuse this list, so new media shows up only in
         * a new data source.
         */
        private val rows: List<Item> by lazy { withDateRows(load(query)) }

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Item>) {
            val start = computeInitialLoadPosition(params, rows.size)
            val size = computeInitialLoadSize(params, start, rows.size)
            callback.onResult(rows.subList(start, start + size), start, rows.size)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Item>) {
            // Clamps the end to the list size and returns an empty page for a start at or past the
            // end. For example, start 40 with size 20 over 50 rows gives rows 40 to 49.
            val end = minOf(params.startPosition + params.loadSize, rows.size)
            callback.onResult(if (params.startPosition >= end) emptyList() else rows.subList(params.startPosition, end))
        }
    }
}
