package app.label.repository

import app.label.dao.LabelQueries
import app.layout.LocalCacheManager
import com.app.label.model.Label

/**
 * The labels of the signed-in user (the cached "userId").
 */
class LabelDataSource(private val labelDao: LabelQueries, private val cacheManager: LocalCacheManager) {
    fun load(): List<Label> = labelDao.getUserLabels(cacheManager.getString("userId", ""))
}
