/*
 * Builds a storage tree with folders, plain files, an unreadable video, a dot file and the app's
 * own files, then opens the picker on its files tab. It checks that folders come before files and
 * that the dot file and the app's own files are left out. It also checks that a tapped folder
 * opens and survives a pause and resume without adding lifecycle observers, and that back returns
 * to the root. Finally, a long press and taps select only files into the shared selection, and the
 * downloads filter lists that folder.
 */
package app.files

import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.content.BrowseHost
import com.app.itemslistui.ItemStateViewModel
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * J19: the files tab lists storage folders first (a video it can't read included), goes into and out of
 * folders, stays in a folder when the picker comes back (with no observers added), and selects files only.
 */
@RunWith(RobolectricTestRunner::class)
class FilesFragmentTest {

    private fun rows(list: RecyclerView, expected: List<String>) = BrowseHost.rows(list, expected) { it.name }

    private fun click(list: RecyclerView, position: Int, long: Boolean = false) {
        // Measuring and laying out the list creates the view holders, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) row.performLongClick() else row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun foldersFirstIntoAndOutOfFoldersFilesSelectable() {
        BrowseHost.registerMediaStore()
        BrowseHost.file("beta/inner.txt")
        BrowseHost.file("Alpha/photo.jpg")
        BrowseHost.file("b.txt")
        BrowseHost.file("A.pdf")
        val broken = BrowseHost.file("broken.mp4")
        // The metadata retriever is made to throw for this path, and the file must still be listed
        // as broken.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(BrowseHost.app, Uri.parse(broken.absolutePath)),
            IllegalArgumentException("not a video"))
        BrowseHost.file(".hidden")
        BrowseHost.file("secret.ah")
        BrowseHost.file("AnyHide/vault.bin")
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloads.mkdirs()
        downloads.resolve("song.mp3").writeBytes(ByteArray(8))

        val activity = BrowseHost.start(2)
        val fragment = BrowseHost.tab<FilesFragment>(activity)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_files)
        // Download shows at the root only when the public downloads folder lies directly under the
        // storage root used here.
        val root = listOf("Alpha", "beta") + listOfNotNull("Download".takeIf { downloads.parentFile == BrowseHost.storage }) +
            listOf("A", "b", "broken")
        assertEquals(root, rows(list, root))
        // The observer count is taken before navigating, so it can be compared after the pause and
        // resume.
        val observers = BrowseHost.observers(fragment)

        click(list, 0)
        assertEquals(listOf("photo"), rows(list, listOf("photo")))
        BrowseHost.screen.pause().resume()
        assertEquals(listOf("photo"), rows(list, listOf("photo")))
        assertEquals("Storage/Alpha", activity.findViewById<TextView>(R.id.folder_parent_name).text.toString())
        // Tapping photo inside Alpha selects it, and back then leaves the folder with that
        // selection kept.
        click(list, 0)
        fragment.onBackPress()
        assertEquals(root, rows(list, root))
        assertEquals(true, fragment.isBaseDir)
        assertEquals(observers, BrowseHost.observers(fragment))

        // Position 1 is the beta folder, and the long press adds nothing, because the selection
        // that follows holds only files.
        click(list, 1, long = true)
        click(list, root.indexOf("A"))
        // Using the activity as owner yields the ItemStateViewModel instance that the fragment
        // shares.
        val selection = ViewModelProvider(activity, fragment.viewModelFactory)[ItemStateViewModel::class.java].selectedItems
        assertEquals(listOf("photo", "A"), selection.map { it.name })
        // The selected row carries the file's absolute path, extension included, though the row
        // shows only A.
        assertEquals(BrowseHost.storage.resolve("A.pdf").absolutePath, selection[1].path)

        activity.findViewById<View>(R.id.filter_downloads_container).performClick()
        // song.mp3 was written straight into the public downloads directory, so the filter reads
        // that folder.
        assertEquals(listOf("song"), rows(list, listOf("song")))
    }
}
