package app.content.resolver

import android.content.ContentResolver
import androidx.paging.PagedList
import app.content.resolver.parser.GalleryParserFactory
import app.content.resolver.source.ContentDataSourceFactory
import com.app.core.model.Item
import com.app.core.repository.dao.query.Query

/** Paged and one-shot queries of the device's media store. */
class ContentResolverDao(
    val contentResolver: ContentResolver,
    val parserFactory: GalleryParserFactory,
    private val contentDataSourceFactory: ContentDataSourceFactory,
    val config: PagedList.Config?
) {
    /** A new factory each time, so each paged list keeps its own query. */
    val dataSourceFactory: ContentDataSourceFactory
        get() = contentDataSourceFactory.newFactory()

    fun load(query: Query): List<Item> = contentDataSourceFactory.load(query)
}
