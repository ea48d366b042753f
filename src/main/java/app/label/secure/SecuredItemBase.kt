package app.label.secure

import androidx.lifecycle.LiveData

/**
 * The SecuredItem table's queries; SecuredItemDaoImpl implements them.
 */
interface SecuredItemBase {
    fun observeByUserId(userId: String): LiveData<List<SecuredItem>>
    fun deleteByIds(ids: IntArray)
}
