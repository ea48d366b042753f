package app.files

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.app.core.model.Item
import com.wind.anyhide.R

/** Shows a delivered gallery list, or the empty panel with its "none found" title when it has no rows. */
class GalleryObserver(private val fragment: VideoAndImageFragment) : Observer<PagedList<Item>> {
    override fun onChanged(items: PagedList<Item>?) {
        fragment.apply {
            pagedList = items
            loader.visibility = View.GONE
            noItemFound.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
            // An empty result replaces the loading title that a filter switch set.
            if (items.isNullOrEmpty()) noItemFound.findViewById<TextView>(R.id.no_videos_title).setText(R.string.no_videos_found)
            itemPagedListAdapter.submitList(items)
        }
    }
}
