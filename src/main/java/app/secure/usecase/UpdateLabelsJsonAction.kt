/*
 * For each label of the user id held in the local cache, rebuilds the label from its current label
 * items and saves it. DeleteDecryptedItemAction runs this after it drops an item's links.
 */
package app.secure.usecase

import app.label.dao.LabelDao
import com.app.label.model.LabelUtils.LabelItemHelper

class UpdateLabelsJsonAction(private val useCase: SecuredItemsUseCase) {
    fun run() {
        val labelDao = useCase.labelRepository.labelDao as LabelDao
        labelDao.getUserLabels(userId = useCase.localCacheManager.getString("userId", "")!!)
            .forEach { labelEntity ->
                LabelItemHelper.update(labelEntity,
                    emptyList<Any>(),
                    useCase.labelItemRepository.getLabelItems(
                        labelEntity.id
                    )
                )
                useCase.labelRepository.update(labelEntity)
            }
    }
}
