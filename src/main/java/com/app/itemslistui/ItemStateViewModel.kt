/*
 * Keeps the picks in a mutable list and, after every change, publishes a fresh copy of it to
 * selectedItemsLiveData. Observers therefore never hold the list being edited. Several accessors
 * and aliases return these same objects.
 */
package com.app.itemslistui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.core.model.Item
import com.app.core.model.SelectionState

/**
 * The selection of one screen: its state, the picked items (a list and its LiveData), and the
 * request to fetch the picks for hiding (fetchState true).
 */
class ItemStateViewModel : ViewModel() {

    val selectionState = MutableLiveData<SelectionState>()

    val fetchState = MutableLiveData<Boolean>()

    val selectedItems = ArrayList<Item>()

    val selectedItemsLiveData = MutableLiveData<List<Item>>()

    val mItemList: MutableLiveData<List<Item>>
        get() = selectedItemsLiveData

    fun selectionState() = selectionState

    fun selectedItems(): List<Item> = selectedItems

    fun selectedItemList(): List<Item> = selectedItems

    fun selectedItemsLiveData() = selectedItemsLiveData

    fun getSelectedItemsData() = selectedItemsLiveData

    fun addItem(item: Item) {
        // An item counts as already picked when both its id and path match; a duplicate add still
        // republishes the list.
        if (selectedItems.none { it.id == item.id && it.path == item.path }) {
            selectedItems.add(item)
        }
        selectedItemsLiveData.value = ArrayList(selectedItems)
    }

    fun removeItem(item: Item) {
        // Removes every entry with the same id and path; removing an item that was never picked
        // still republishes the list.
        selectedItems.removeAll { it.id == item.id && it.path == item.path }
        selectedItemsLiveData.value = ArrayList(selectedItems)
    }

    fun selectItem(item: Item) = addItem(item)

    fun unselectItem(item: Item) = removeItem(item)

    fun unselectAll() {
        selectedItems.clear()
        selectedItemsLiveData.value = ArrayList(selectedItems)
    }
}
