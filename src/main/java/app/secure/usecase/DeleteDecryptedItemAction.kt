/*
 * Deletes one secured row by id with the DAO's shared delete statement inside a transaction. It
 * then removes that id from the label links and refreshes the labels on an IO coroutine in the use
 * case's scope.
 */
package app.secure.usecase

import app.label.secure.SecuredItemDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteDecryptedItemAction(private val useCase: SecuredItemsUseCase, private val itemId: Int) {
    fun run() {
        // Delete the row through the DAO's shared statement inside a transaction
        val dao = useCase.securedItemRepository.securedItemDao as SecuredItemDaoImpl
        dao.database.assertNotSuspendingTransaction()
        val statement = dao.deleteStatement.acquire()
        statement.bindLong(1, itemId.toLong())
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            // The statement is released in finally, so the pooled statement is returned even when
            // the delete throws.
            dao.deleteStatement.release(statement)
        }
        useCase.labelItemRepository.deleteFromLabelItems(intArrayOf(itemId))
        useCase.scope.launch(Dispatchers.IO) {
            UpdateLabelsJsonAction(useCase).run()
        }
    }
}
