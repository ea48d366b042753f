/*
 * Collects the repositories, the cache and the auth manager that the action classes read from, and
 * offers entry points that build an action and run it at once. toEntity maps an Item to a
 * SecuredItem stamped with the current user's id. Insert and delete run on the caller's thread,
 * while the label refresh that follows a delete is launched in the shared scope.
 */
package app.secure.usecase

import com.app.firebase.FireBaseAuthManager
import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.label.secure.SecuredItem
import app.layout.LocalCacheManager
import app.action.model.SecuredItemRepository
import com.app.core.model.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SecuredItemsUseCase(
    val securedItemRepository: SecuredItemRepository,
    val labelItemRepository: LabelItemRepository,
    val labelRepository: LabelRepository,
    val localCacheManager: LocalCacheManager,
    val fireBaseAuthManager: FireBaseAuthManager
) {

    private val job = SupervisorJob()
    /**
     * Children share one SupervisorJob, so one failed launch leaves later launches running.
     */
    val scope = CoroutineScope(Dispatchers.Default + job)

    fun toEntity(item: Item) = SecuredItem().also {
        it.id = item.id
        it.type = item.type
        it.userId = fireBaseAuthManager.currentUserId
        it.name = item.name
        it.fileName = item.fileName
        it.path = item.path
        it.duration = item.duration
        it.extension = item.extension
        // The item's secondary thumbnail path is the one stored as the entity's local thumbnail.
        it.thumbnailLocalPath = item.secondaryThumbnailImagePath
    }

    fun insertEncryptedItemsAction(item: Item) = InsertEncryptedItemsAction(this, item).run()

    fun deleteDecryptedItemAction(itemId: Int) = DeleteDecryptedItemAction(this, itemId).run()
}
