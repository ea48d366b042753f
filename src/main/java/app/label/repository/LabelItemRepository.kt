package app.label.repository

import app.label.dao.LabelItemQueries
import app.label.data.model.LabelItem

class LabelItemRepository(val labelItemDao: LabelItemQueries) {

    /**
     * One row id per item, in order; -1 where the label already held the item.
     */
    fun insertLabelItems(labelItems: List<LabelItem>): List<Long> = labelItemDao.insertLabelItems(labelItems)

    fun getLabelItemsByLabelId(labelId: Int): List<LabelItem> = labelItemDao.getByLabelId(labelId)

    fun getLabelItems(labelId: Int): List<LabelItem> = labelItemDao.getByLabelId(labelId)

    fun deleteByLabelAndItemIds(labelId: Int, itemIds: IntArray) = labelItemDao.deleteByLabelAndItemIds(labelId, itemIds)

    /**
     * Takes the items out of every label.
     */
    fun deleteFromLabelItems(itemIds: IntArray) = labelItemDao.deleteByItemIds(itemIds)

    fun updateLabelName(labelName: String, labelId: Int) = labelItemDao.updateLabelName(labelName, labelId)
}
