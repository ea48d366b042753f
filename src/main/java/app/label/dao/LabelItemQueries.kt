/*
 * Declares the LabelItem table's operations as signatures only. Inserts return one Long per item,
 * reads are keyed by an Int or an id array, observers return LiveData, and updates and deletes
 * return nothing.
 */
package app.label.dao

import androidx.lifecycle.LiveData
import app.label.data.model.LabelItem

/**
 * The LabelItem table's queries; LabelItemDao implements them.
 */
interface LabelItemQueries {
    fun insertLabelItems(items: List<LabelItem>): List<Long>
    fun observeByLabelId(key: Int): LiveData<List<LabelItem>>
    fun getMaxSequenceId(key: Int): Int
    fun getByLabelId(key: Int): List<LabelItem>
    fun getByIds(ids: IntArray): List<LabelItem>
    fun observeByItemId(key: Int): LiveData<List<LabelItem>>
    fun updateSequence(sequenceId: Int, labelId: Int, itemId: Int)
    fun updateLabelName(labelName: String, labelId: Int)
    fun deleteByLabelIds(labelIds: IntArray)
    fun deleteByItemIds(itemIds: IntArray)
    fun deleteByLabelAndItemIds(labelId: Int, itemIds: IntArray)
}
