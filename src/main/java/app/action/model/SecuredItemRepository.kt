package app.action.model

import app.label.secure.SecuredItemBase

/**
 * Only holds the DAO; the actions cast it to SecuredItemDaoImpl.
 */
class SecuredItemRepository(var securedItemDao: SecuredItemBase) {

}
