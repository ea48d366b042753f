package app.label.secure

import androidx.lifecycle.LiveData

/**
 * The SecuredItem table's queries; SecuredItemDaoImpl implements them.
 */
interface SecuredItemDao {
    fun observeByUserId(userId: String): LiveData<List<SecuredItem>>
    fun deleteByIds(ids: IntArray)
}
