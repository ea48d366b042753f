/*
 * Supplies a paging source that serves the user's labels from LabelDataSource as an in-memory
 * list. create records each source it makes in current, so invalidate reaches the latest one and
 * the paged list then asks for a new source.
 */
package app.label.repository

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.app.label.model.Label

/**
 * Pages the user's labels; invalidate() makes the live paged list load them again.
 */
class LabelFactory(private val dataSource: LabelDataSource) : DataSource.Factory<Int, Label>() {
    private var current: DataSource<Int, Label>? = null

    override fun create(): DataSource<Int, Label> = object : PositionalDataSource<Label>() {
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Label>) {
            val labels = dataSource.load()
            val start = computeInitialLoadPosition(params, labels.size)
            val size = computeInitialLoadSize(params, start, labels.size)
            callback.onResult(labels.subList(start, start + size), start, labels.size)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Label>) {
            val labels = dataSource.load()
            // Each range reloads every label. With 45 labels, start 40 and loadSize 20, end is 45
            // and five labels come back. A start at or past the end gives an empty list.
            val end = minOf(labels.size, params.startPosition + params.loadSize)
            callback.onResult(if (params.startPosition < end) labels.subList(params.startPosition, end) else emptyList())
        }
    }.also { current = it }

    fun invalidate() {
        current?.invalidate()
    }
}
