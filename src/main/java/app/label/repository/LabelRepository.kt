/*
 * Exposes the labels as live paged lists and writes them through LabelQueries. The factory's
 * current source is invalidated after each write so observers reload.
 */
package app.label.repository

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.label.dao.LabelQueries
import com.app.label.model.Label

class LabelRepository(val labelDao: LabelQueries, private val labelFactory: LabelFactory) {

    /**
     * Each call builds a new LiveData that pages 20 labels at a time.
     */
    fun labels(): LiveData<PagedList<Label>> = LivePagedListBuilder(labelFactory, 20).build()

    /**
     * The new label's id, or -1 when a label of that name exists.
     */
    fun insert(label: Label): Long = labelDao.insert(label).also { invalidate() }

    fun update(label: Label) {
        labelDao.update(label)
        invalidate()
    }

    fun invalidate() = labelFactory.invalidate()
}
