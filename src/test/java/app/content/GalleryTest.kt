/*
 * Drives the gallery view model through three queries made by the picker's own query factory: all
 * photos and videos by date, the buckets they sit in, and one bucket's items. The files get set
 * modification times, so the date grouping is known in advance. The text file checks that
 * non-media is left out.
 */
package app.content

import com.app.core.model.Type
import app.files.VideoAndImageFragment
import app.gallery.viewmodel.GalleryViewModel
import app.layout.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17's data: the device's photos and videos by date, its buckets, and one bucket's items. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @Test
    fun mediaByDateBucketsAndABucketsItems() {
        BrowseHost.registerMediaStore()
        // With one file at today and one two days older, the by-date list gets two headers, and
        // c.png, only a second older than today, shares today's header.
        val day = 86_400_000L
        val today = 1_700_000_000_000L
        BrowseHost.file("DCIM/Camera/a.jpg", modified = today)
        BrowseHost.file("DCIM/Camera/b.mp4", modified = today - 2 * day)
        BrowseHost.file("Pictures/Trip/c.png", modified = today - 1000)
        BrowseHost.file("Documents/notes.txt", modified = today)
        val picker = BrowseHost.tab<VideoAndImageFragment>(BrowseHost.start())
        val queries = picker.queryFactory
        // Each query gets its own model from the picker's factory.
        fun model() = picker.viewModelFactory.create(GalleryViewModel::class.java)

        val byDate = model().apply {
            setQuery(queries.createQuery(Type.GALLERY_VIDEOS_IMAGES))
        }
        val rows = BrowseHost.await(byDate.itemList)
        // The type 20 rows are the ones named with formatted dates, so each header comes before
        // its day's files, and notes.txt appears nowhere.
        assertEquals(listOf(20, 0, 0, 20, 1), rows.map { it!!.type })
        assertEquals(listOf(DateUtil.formatTimestamp("$today"), "a", "c", DateUtil.formatTimestamp("${today - 2 * day}"), "b"),
            rows.map { it!!.name })

        val buckets = model().apply {
            setQuery(queries.createQuery(Type.GALLERY_VIDEOS_IMAGES_BUCKET))
        }
        val bucketRows = BrowseHost.await(buckets.itemList)
        assertEquals(listOf("Camera", "Trip"), bucketRows.map { it!!.name })

        val camera = model().apply {
            // The bucket's id, as text, selects its items. Headers still appear in that list, so
            // they are filtered out before the names are compared.
            setQuery(queries.createQuery(bucketRows[0]!!.id.toString(), Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET)!!)
        }
        assertEquals(listOf("a", "b"), BrowseHost.await(camera.itemList).filter { it!!.type != 20 }.map { it!!.name })
    }
}
