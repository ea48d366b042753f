/*
 * Exposes the signed-in user's secured items from the DAO as LiveData and keeps a separate
 * in-memory selection of them for Home. select and deselect match items by id, flip each item's
 * isSelected flag, and republish a copy of the selection through selectedItemsData.
 * toDeleteSecuredItems, selectedItems and getDecryptedItems all read that one selection list.
 * deleteItemsByIds goes straight to the DAO and leaves the selection as it was.
 */
package com.app.secure.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.action.model.SecuredItemRepository
import app.label.secure.SecuredItem
import app.layout.LocalCacheManager
import com.app.core.model.SelectionState

/**
 * The signed-in user's hidden items (the cached "userId"), and which of them are selected on Home.
 */
class SecuredViewModel(
    private val securedItemRepository: SecuredItemRepository,
    localCacheManager: LocalCacheManager
) : ViewModel() {

    /**
     * The userId is read from the cache once, at construction, so a different cached userId later
     * takes effect only in a new instance.
     */
    val securedItems: LiveData<List<SecuredItem>> =
        securedItemRepository.securedItemDao.observeByUserId(localCacheManager.getString("userId", ""))

    val items get() = securedItems

    val selectionState = MutableLiveData(SelectionState.UNSELECTED)

    private val selected = mutableListOf<SecuredItem>()

    val selectedItemsData = MutableLiveData<List<SecuredItem>>(emptyList())

    /**
     * The items that a delete confirmed on Home removes.
     */
    val toDeleteSecuredItems: List<SecuredItem> get() = selected

    fun select(item: SecuredItem) {
        // Duplicates are found by id, not by equality, so selecting the same item twice keeps one
        // entry, while the passed object is still marked selected.
        if (selected.none { it.id == item.id }) selected.add(item)
        item.isSelected = true
        // Publishing a copy keeps observers' lists from changing along with the backing list.
        selectedItemsData.value = selected.toList()
    }

    fun deselect(item: SecuredItem) {
        selected.removeAll { it.id == item.id }
        item.isSelected = false
        selectedItemsData.value = selected.toList()
    }

    /**
     * Unlike selectedItemsData, this hands out the backing list itself, which changes with later
     * select and deselect calls.
     */
    fun selectedItems(): List<SecuredItem> = selected

    fun getDecryptedItems(): MutableList<SecuredItem> = selected.toMutableList()

    fun unSelectAllItems() {
        // The flags are cleared first, because after clear() the items can no longer be reached
        // from here.
        selected.forEach { it.isSelected = false }
        selected.clear()
        selectedItemsData.value = emptyList()
    }

    fun deleteItemsByIds(ids: List<Int>) = securedItemRepository.securedItemDao.deleteByIds(ids.toIntArray())
}
