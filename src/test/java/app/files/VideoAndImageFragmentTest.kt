/*
 * Opens the picker on the gallery tab over two dated files and follows the adapter's rows: a type
 * 20 header before each day's item, a selection made by a tap, the bucket filter's single folder
 * row, and the BucketItemsActivity that row starts. Observer counts on the contents and gallery
 * fragments are compared across a pause and resume. A second test selects the bucket and video
 * filters with no media and waits for the empty-state title.
 */
package app.files

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.content.BrowseHost
import com.app.contents.ContentsFragment
import com.app.core.model.Item
import com.app.gallery.BucketItemsActivity
import com.app.itemslistui.ItemStateViewModel
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J17: the gallery tab's rows by date (coming back to the picker adds no observers); a tap selects;
 * the bucket filter lists folders and a folder opens.
 */
@RunWith(RobolectricTestRunner::class)
class VideoAndImageFragmentTest {

    /**
     * Rows are compared by type alone, so the expected lists name types, with 20 for each date
     * header.
     */
    private fun rows(list: RecyclerView, expected: List<Int?>) = BrowseHost.rows(list, expected) { it.type }

    private fun click(list: RecyclerView, position: Int) {
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tapSelectsAndABucketOpens() {
        BrowseHost.registerMediaStore()
        // The two files have different dates, so each gets its own header.
        BrowseHost.file("DCIM/Camera/a.jpg", modified = 1_700_000_000_000L)
        BrowseHost.file("DCIM/Camera/b.mp4", modified = 1_600_000_000_000L)

        val activity = BrowseHost.start()
        val fragment = BrowseHost.tab<VideoAndImageFragment>(activity)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_videos_images)
        // The jpg's header and row come first, since it is the newer file.
        assertEquals(listOf(20, 0, 20, 1), rows(list, listOf(20, 0, 20, 1)))
        val contents = BrowseHost.tab<ContentsFragment>(activity)
        val observers = BrowseHost.observers(contents) + BrowseHost.observers(fragment)
        BrowseHost.screen.pause().resume()
        assertEquals(observers, BrowseHost.observers(contents) + BrowseHost.observers(fragment))

        // Position 1 is the first file row, just under its date header.
        click(list, 1)
        val selection = ViewModelProvider(activity, fragment.viewModelFactory)[ItemStateViewModel::class.java].selectedItems
        assertEquals(listOf("a"), selection.map { it.name })

        activity.findViewById<View>(R.id.filter_bucket_container).performClick()
        // The bucket filter leaves a single folder row, for Camera.
        assertEquals(listOf(9), rows(list, listOf(9)))
        click(list, 0)
        // Opening a bucket starts another activity, so the test reads the intent that Robolectric
        // recorded.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BucketItemsActivity::class.java.name, opened.component!!.className)
        // The bucket travels in the intent as a parcelable Item under the extra key bucket.
        assertEquals("Camera", opened.getParcelableExtra<Item>("bucket")!!.name)

        // Starting the activity from that intent lists the folder's files with the same
        // header-then-item layout.
        val bucket = Robolectric.buildActivity(BucketItemsActivity::class.java, opened).setup().get()
        val items = bucket.findViewById<RecyclerView>(R.id.recycler_view_bucket_item)
        assertEquals(listOf(20, 0, 20, 1), rows(items, listOf(20, 0, 20, 1)))
    }

    /** With no photos or videos, the Folders view and the way back say there are none once the query ends. */
    @Test
    fun emptyFiltersSayNoneFound() {
        BrowseHost.registerMediaStore()
        val activity = BrowseHost.start()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_videos_images)
        val title = activity.findViewById<TextView>(R.id.no_videos_title)
        val none = activity.getString(R.string.no_videos_found)
        for (filter in listOf(R.id.filter_bucket_container, R.id.filter_video_container)) {
            activity.findViewById<View>(filter).performClick()
            // The result of waitFor is ignored here, so the assertion below is what fails if the
            // title never changes.
            BrowseHost.waitFor { title.text.toString() == none }
            assertEquals(none, title.text.toString())
            // An empty adapter shows that no header rows are left over from the earlier filter.
            assertEquals(0, list.adapter!!.itemCount)
        }
    }
}
