package app.label.dao

import com.app.label.model.Label

/**
 * The Label table's queries; LabelDao implements them.
 */
interface LabelQueries {
    fun insert(label: Label): Long
    fun update(label: Label)
    fun deleteByIds(ids: IntArray)
    fun getUserLabels(userId: String): List<Label>
}
