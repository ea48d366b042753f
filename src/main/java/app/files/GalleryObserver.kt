package app.files

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.app.core.model.Item

/** Shows a delivered gallery list, or the empty panel when it has no rows. */
class GalleryObserver(private val fragment: VideoAndImageFragment) : Observer<PagedList<Item>> {
    override fun onChanged(items: PagedList<Item>?) {
        fragment.apply {
            pagedList = items
            loader.visibility = View.GONE
            noItemFound.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
            itemPagedListAdapter.submitList(items)
        }
    }
}
