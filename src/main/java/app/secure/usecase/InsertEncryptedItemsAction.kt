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
            // A file the media store has not indexed comes with id 0: it takes the next free id
            // below the store's, so each hidden file keeps its own row.
            if (entity.id == 0) entity.id = dao.database.query("SELECT MIN(IFNULL(MIN(id), 0), 0) - 1 FROM SecuredItem", null)
                .use { it.moveToFirst(); it.getInt(0) }
            dao.insertionAdapter.insert(entity)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
