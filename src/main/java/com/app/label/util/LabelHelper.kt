/*
 * Home sets selectedItems or selectedLabels, then updateLabels files that selection into each
 * checked wrapper's label and deletes it from labels checked at open but unchecked now, rebuilding
 * their previews from the stored rows with the user id from the local cache.
 */
package com.app.label.util

import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.label.secure.SecuredItem
import app.label.usecase.AddLabelUseCase
import app.layout.LocalCacheManager
import com.app.label.model.Label
import com.app.label.model.LabelUtils
import com.app.label.model.LabelWrapper

/**
 * Label work of the Home screen: the sheet's wrappers, filing Home's selection (selectedItems, or
 * the items of selectedLabels) into the checked labels and out of the unchecked ones, and the
 * labels' previews.
 */
class LabelHelper(
    private val addLabelUseCase: AddLabelUseCase,
    private val labelRepository: LabelRepository,
    private val labelItemRepository: LabelItemRepository,
    private val localCacheManager: LocalCacheManager
) {
    var selectedItems: List<SecuredItem> = emptyList()
    /**
     * When non-empty it takes precedence: the items filed or removed are those of these labels,
     * and selectedItems is ignored.
     */
    var selectedLabels: List<Label> = emptyList()

    /**
     * Null input gives an empty list; every wrapper starts unchecked with defaultSelected false,
     * so none is a removal candidate in updateLabels.
     */
    fun toLabelWrappers(labels: List<Label>?): MutableList<LabelWrapper> =
        labels.orEmpty().filterNotNull().map { LabelWrapper(false, false, it) }.toMutableList()

    fun updateLabels(wrappers: List<LabelWrapper>) {
        val checked = wrappers.filter { it.selected }.toMutableList()
        val userId = localCacheManager.getString("userId", "")
        if (checked.isNotEmpty()) {
            if (selectedLabels.isNotEmpty()) addLabelUseCase.addLabelsInLabelFromLabelWrapper(selectedLabels, checked, userId)
            else addLabelUseCase.addItemsInLabelsFromLabelWrapper(selectedItems, checked)
        }
        val itemIds = if (selectedLabels.isNotEmpty()) selectedLabels.flatMap { label ->
            labelItemRepository.getLabelItems(label.id).map { it.itemId }
        } else selectedItems.mapNotNull { it.id }
        // Only wrappers with defaultSelected true and selected false, such as a label checked at
        // open and unchecked now, lose the item ids above.
        wrappers.filter { !it.selected && it.defaultSelected }.forEach { wrapper ->
            labelItemRepository.deleteByLabelAndItemIds(wrapper.label.id, itemIds.toIntArray())
            updateJson(wrapper.label, userId)
        }
    }

    /**
     * Rebuilds the preview of every label of the signed-in user.
     */
    fun updateLabelsJson() {
        val userId = localCacheManager.getString("userId", "")
        labelRepository.labelDao.getUserLabels(userId).forEach { updateJson(it, userId) }
    }

    private fun updateJson(label: Label, userId: String) {
        LabelUtils.LabelItemHelper.update(label, emptyList<Any>(), labelItemRepository.getLabelItems(label.id))
        label.userId = userId
        labelRepository.update(label)
    }
}
