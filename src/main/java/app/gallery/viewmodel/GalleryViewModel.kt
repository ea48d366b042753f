package app.gallery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.app.core.model.Item
import app.content.ContentRepository
import app.content.ContentRepositoryImpl
import com.app.core.repository.dao.query.Query

class GalleryViewModel(
    private var repository: ContentRepository
) : ViewModel() {
    private val query = MutableLiveData<Query>()
    /**
     * Nothing is emitted until load sets a query; each new query builds a fresh paged list and
     * switchMap drops the previous one.
     */
    var itemList: LiveData<PagedList<Item>> = Transformations.switchMap(query) {
        val dao = (repository as ContentRepositoryImpl).dao
        // Hand the query to the dao's data source factory and build the paged list from it
        val factory = dao.dataSourceFactory
        // The dao hands out a new factory each time, so this list's data sources keep their own
        // query whatever another tab sets later.
        factory.query = it
        val config = dao.config ?: throw IllegalArgumentException("PagedList.Config must be provided")
        LivePagedListBuilder(factory, config).build()
    }

    fun setQuery(query: Query) {
        this.query.value = query
    }

    /**
     * Returns the full result without paging; like itemList, requires the repository to be a
     * ContentRepositoryImpl.
     */
    fun loadAllItems(query: Query): List<Item> {
        return (repository as ContentRepositoryImpl).dao.load(query)
    }
}
