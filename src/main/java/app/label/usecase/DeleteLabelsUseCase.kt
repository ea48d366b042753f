/*
 * Removes whole labels, or single items from a label, on a background thread. After removing
 * items, it rebuilds the label from its remaining label items and saves it with the cached userId.
 */
package app.label.usecase

import com.app.core.model.Item
import com.app.label.model.Label
import com.app.label.model.LabelUtils
import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.layout.LocalCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeleteLabelsUseCase(
    private val labelRepository: LabelRepository,
    private val labelItemRepository: LabelItemRepository,
    private val localCacheManager: LocalCacheManager
) {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main+ viewModelJob)

    fun deleteLabels(labels: List<Label>) = uiScope.launch(Dispatchers.IO) {
        val labelIdList = arrayListOf<Int>()
        labels.map { labelIdList.add(it.id) }
        // The label items of these labels are deleted first, then the labels themselves.
        labelItemRepository.labelItemDao.deleteByLabelIds(labelIdList.toIntArray())
        labelRepository.labelDao.deleteByIds(labelIdList.toIntArray())
    }

    fun deleteItemsOfLabel(label: Label, itemIds: IntArray, itemsList: List<Item>) = uiScope.launch(Dispatchers.IO) {
        labelItemRepository.deleteByLabelAndItemIds(label.id, itemIds)
        // updateLabel starts a separate coroutine in uiScope, so the returned Job completes
        // without waiting for the label update; the update is launched only after the deletion
        // returns.
        updateLabel(label, itemsList)
    }

    private fun updateLabel(label: Label, itemsList: List<Item>) = uiScope.launch(Dispatchers.IO) {
        val labelItems = labelItemRepository.getLabelItemsByLabelId(label.id)
        LabelUtils.LabelItemHelper.updateItems(label, itemsList, labelItems)
        label.userId = localCacheManager.getString("userId","")
        labelRepository.update(label)
    }
}
