/*
 * loadLabels drives labels, which pages the repository's labels again on each call; inserts report
 * via labelStatus or a Deferred, updateLabel runs on an IO scope, deleteLabels invalidates the
 * repository when its job ends, and selectedLabels holds the selection by id.
 */
package com.app.label.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.label.repository.LabelRepository
import app.label.usecase.DeleteLabelsUseCase
import app.label.usecase.LabelSyncUseCase
import app.layout.LocalCacheManager
import com.app.core.model.SelectionState
import com.app.label.model.Label
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LabelViewModel(
    private val labelRepository: LabelRepository,
    private val deleteLabelsUseCase: DeleteLabelsUseCase,
    private val labelSyncUseCase: LabelSyncUseCase,
    private val localCacheManager: LocalCacheManager
) : ViewModel() {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val loads = MutableLiveData<Unit>()

    val selectionState = MutableLiveData(SelectionState.UNSELECTED)

    /**
     * The user's labels; each loadLabels() pages them again.
     */
    val labels: LiveData<PagedList<Label>> = Transformations.switchMap(loads) { labelRepository.labels() }

    val selectedLabels: MutableList<Label> = ArrayList()
    val selectedLabelList: List<Label>? get() = selectedLabels

    /**
     * -1 after an insert refused because the name exists, else the new label's id.
     */
    val labelStatus = MutableLiveData<Long>()

    /**
     * postValue lets any thread ask for a reload; labels emits nothing until the first call.
     */
    fun loadLabels() = loads.postValue(Unit)

    fun insert(label: Label) = labelStatus.postValue(labelRepository.insert(label))

    fun insertLabelAsync(label: Label): Deferred<Int?> = scope.async {
        // Maps the -1 refusal to null: an insert returning 7 yields 7, a duplicate name yields
        // null.
        labelRepository.insert(label).takeIf { it != -1L }?.toInt()
    }

    fun updateLabel(label: Label) = scope.launch { labelSyncUseCase.updateLabel(label) }

    fun deleteLabel(label: Label) = deleteLabels(listOf(label))

    /**
     * toList hands the use case its own copy, so clearing selectedLabels afterwards does not
     * change what is deleted; invalidate runs whether the job succeeds, fails or is cancelled.
     */
    fun deleteLabels(labels: List<Label>) =
        deleteLabelsUseCase.deleteLabels(labels.toList()).invokeOnCompletion { labelRepository.invalidate() }

    fun selectLabel(label: Label) {
        // contains uses Label.equals, so a second label with the same id is not added.
        if (!selectedLabels.contains(label)) selectedLabels.add(label)
    }

    fun unselectLabel(label: Label) {
        selectedLabels.remove(label)
    }

    fun unSelectAllLabels() = selectedLabels.clear()
}
