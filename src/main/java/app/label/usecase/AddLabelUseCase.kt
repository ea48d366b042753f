/*
 * Links secured items to labels off the main thread. Both public entry points reduce the selected
 * wrappers to their labels and pass items plus labels to the private insert. For each label,
 * insert numbers new label items after the current highest sequence id, writes them and keeps only
 * the items whose rows were created. It then merges those items into the label and saves the label
 * with the cached userId.
 */
package app.label.usecase

import com.app.label.model.Label
import app.label.data.model.LabelItem
import com.app.label.model.LabelUtils
import com.app.label.model.LabelWrapper
import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.label.secure.SecuredItem
import app.layout.LocalCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddLabelUseCase(
    private val labelRepository: LabelRepository,
    private val labelItemRepository: LabelItemRepository,
    private var localCacheManager: LocalCacheManager
){

    /**
     * Parent job of every coroutine launched here; they all run in a Main-plus-this-job scope and
     * switch to Dispatchers.IO for each launch.
     */
    private val viewModelJob = Job()
    private val uiScope =
        CoroutineScope(Dispatchers.Main+ viewModelJob)


    fun addLabelsInLabelFromLabelWrapper(labelListHavingItems: List<Label>, selectedWrapperList: MutableList<LabelWrapper>, userId: String) {
        val itemsList: MutableList<SecuredItem> = ArrayList()
        val ids: MutableList<Int> = ArrayList()
        labelListHavingItems.map { ids.add(it.id) }
        // Label items are looked up by the ids taken from labelListHavingItems, and each one is
        // converted into a SecuredItem for the given userId.
        val labelItems: List<LabelItem> = labelItemRepository.labelItemDao.getByIds(ids.toIntArray())
        labelItems.map { itemsList.add(LabelItem.toSecuredItem(it, userId)) }
        val labelList: MutableList<Label> = ArrayList()
        selectedWrapperList.map { labelList.add(it.label) }
        insert(itemsList, labelList)
    }

    fun addItemsInLabelsFromLabelWrapper(itemsList: List<SecuredItem>, selectedWrapperList: List<LabelWrapper>) {
        val items: MutableList<SecuredItem> = itemsList.toMutableList()
        val labelList: MutableList<Label> = ArrayList()
        selectedWrapperList.map { labelList.add(it.label) }
        insert(items, labelList)
    }

    fun insert(label: Label) = labelRepository.insert(label)

    private fun insert(itemsList: List<SecuredItem>, labelList: List<Label>) = uiScope.launch(Dispatchers.IO) {
        labelList.forEach{ label ->
            val sequenceId = labelItemRepository.labelItemDao.getMaxSequenceId(label.id)
            // New sequence ids start after the label's current maximum: with a maximum of 5 and
            // two items, the items get 6 and 7.
            val labelItems = prepareLabelItems(itemsList, label, sequenceId)
            if (labelItems.isNotEmpty()) {
                val insertedItems = arrayListOf<SecuredItem>()
                val rowIds = labelItemRepository.insertLabelItems(labelItems)
                // rowIds[i] matches itemsList[i] because prepareLabelItems builds one label item
                // per item, in the same order.
                for(i in 0..rowIds.lastIndex) {
                    // -1 marks a label item that was not inserted
                    if(rowIds[i] != -1L) insertedItems.add(itemsList[i])
                }
                if(insertedItems.isNotEmpty()){
                    val labelItems = labelItemRepository.getLabelItemsByLabelId(label.id)
                    LabelUtils.LabelItemHelper.addItems(label, insertedItems, labelItems)
                    label.userId = localCacheManager.getString("userId","")
                    // The update runs in its own coroutine, so the loop moves on to the next label
                    // without waiting for it.
                    uiScope.launch(Dispatchers.IO) {
                        labelRepository.update(label)
                    }
                }
            }
        }
    }

    private fun prepareLabelItems(
        securedItemList: List<SecuredItem>?,
        label: Label?,
        sequenceId: Int
    ): List<LabelItem> {
        // Null input yields an empty list, which makes insert skip that label.
        if (securedItemList == null || label == null) return emptyList()
        val labelItems = mutableListOf<LabelItem>()
        var sequenceId = sequenceId
        securedItemList.forEach { item ->
            val labelItem = LabelItem()
            ++sequenceId
            labelItem.labelId = label.id
            // A SecuredItem with a null id throws here and aborts the whole launched insert.
            labelItem.itemId = item.id!!
            labelItem.sequenceId = sequenceId
            labelItem.labelName = label.name
            labelItem.title = item.name
            labelItem.userId = item.userId
            labelItem.path = item.path
            labelItem.type = item.type
            labelItem.secondaryThumbnailImagePath = item.thumbnailLocalPath
            labelItem.extension = item.extension
            labelItem.description = item.fileName
            labelItem.duration = item.duration
            labelItems.add(labelItem)
        }
        return labelItems
    }
}
