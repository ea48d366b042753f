package app.secure.usecase

import app.label.secure.SecuredItemDaoImpl
import com.app.core.model.Item

class InsertEncryptedItemsAction(private val useCase: SecuredItemsUseCase, private val item: Item) {
    fun run() {
        // The entity takes the current user id at this moment.
        val entity = useCase.toEntity(item)
        // Insert the entity through the DAO's insertion adapter inside a transaction
        val dao = useCase.securedItemRepository.securedItemDao as SecuredItemDaoImpl
        dao.database.assertNotSuspendingTransaction()
        // If insert throws, the transaction ends without success and is rolled back.
        dao.database.beginTransaction()
        try {
            dao.insertionAdapter.insert(entity)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
