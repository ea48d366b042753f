/*
 * Holds the secured-item DAO, which the use case's actions cast and call directly.
 */
package app.action.model

import app.label.secure.SecuredItemDao

class SecuredItemRepository(var securedItemDao: SecuredItemDao) {

}
