/*
 * setLabel and loadLabelItems switch the two live queries to a label's rows or an item's rows.
 * Single-link inserts and deletes run on an IO scope and return a Deferred; updateSequence and
 * deleteItemsFromLabelsByIds run on the caller's thread.
 */
package com.app.label.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.label.data.model.LabelItem
import app.label.repository.LabelItemRepository
import com.app.label.model.Label
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class LabelItemViewModel(private val labelItemRepository: LabelItemRepository) : ViewModel() {
    /**
     * SupervisorJob keeps one failed async from cancelling the others; its exception stays in that
     * Deferred.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val label = MutableLiveData<Label?>()
    private val itemId = MutableLiveData<Int>()

    /**
     * The items of the label given to setLabel, in sequence order.
     */
    val labelItems: LiveData<List<LabelItem>> =
        Transformations.switchMap(label) { it?.let { labelItemRepository.labelItemDao.observeByLabelId(it.id) } }

    /**
     * The label links of the item given to loadLabelItems.
     */
    val buildLabelItems: LiveData<List<LabelItem>> =
        Transformations.switchMap(itemId) { labelItemRepository.labelItemDao.observeByItemId(it) }

    /**
     * Uses setValue, so it must be called on the main thread; a null label detaches the previous
     * query.
     */
    fun setLabel(label: Label?) {
        this.label.value = label
    }

    fun loadLabelItems(itemId: Int) {
        this.itemId.value = itemId
    }

    /**
     * Files the item last in its label.
     */
    fun insertLabelItemAsync(labelItem: LabelItem) = scope.async {
        // Next slot after the label's highest sequenceId: a label whose maximum is 4 gets 5. A
        // null labelId throws inside the Deferred.
        labelItem.sequenceId = labelItemRepository.labelItemDao.getMaxSequenceId(labelItem.labelId!!) + 1
        labelItemRepository.insertLabelItems(listOf(labelItem))
    }

    fun deleteLabelItemsAsync(labelItem: LabelItem) = scope.async {
        labelItemRepository.deleteByLabelAndItemIds(labelItem.labelId!!, intArrayOf(labelItem.itemId))
    }

    /**
     * Needs a non-null label from setLabel first.
     */
    fun updateSequence(sequenceId: Int, itemId: Int) =
        labelItemRepository.labelItemDao.updateSequence(sequenceId, label.value!!.id, itemId)

    fun deleteItemsFromLabelsByIds(ids: List<Int>) = labelItemRepository.deleteFromLabelItems(ids.toIntArray())
}
