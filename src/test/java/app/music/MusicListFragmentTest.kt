/*
 * Writes three tagged MP3s and an M3U playlist, then opens the picker on its music tab and steps
 * through its filters, checking each one's rows by name. After the last filter it selects the
 * playlist row and loads the playlist's songs through the gallery view model, in the playlist's
 * own order. A second test has a cover fetcher open a stream on a song file and checks that
 * cleanup closes it.
 */
package app.music

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.content.BrowseHost
import app.gallery.viewmodel.GalleryViewModel
import app.glide.AudioCoverFetcher
import app.glide.AudioCoverModel
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.app.core.model.Type
import com.app.itemslistui.ItemStateViewModel
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.io.InputStream

/** J18: the music tab's five filters list the device's songs, albums, artists, genres and playlists. */
@RunWith(RobolectricTestRunner::class)
class MusicListFragmentTest {

    private fun rows(list: RecyclerView, expected: List<String>) = BrowseHost.rows(list, expected) { it.name }

    @Test
    fun eachFilterListsItsRowsAndATapSelects() {
        BrowseHost.registerMediaStore()
        // Two songs share an artist, album and genre, so each of those filters has to merge them
        // into one row.
        BrowseHost.mp3("Music/Rock/one.mp3", "TIT2" to "One", "TPE1" to "Band A", "TALB" to "First", "TCON" to "Rock")
        BrowseHost.mp3("Music/Rock/two.mp3", "TIT2" to "Two", "TPE1" to "Band A", "TALB" to "First", "TCON" to "Rock")
        BrowseHost.mp3("Music/Jazz/three.mp3", "TIT2" to "Three", "TPE1" to "Band B", "TALB" to "Second", "TCON" to "Jazz")
        // The playlist's paths are relative to its own folder, and they list three before one.
        BrowseHost.file("Music/mix.m3u", "#EXTM3U\nJazz/three.mp3\nRock/one.mp3\n".toByteArray())

        val activity = BrowseHost.start(1)
        val fragment = BrowseHost.tab<MusicListFragment>(activity)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_music)
        // Songs are listed by file name, sorted, not by their title tags.
        assertEquals(listOf("one", "three", "two"), rows(list, listOf("one", "three", "two")))

        val filters = listOf(R.id.filter_albums_container to listOf("First", "Second"),
            R.id.filter_artists_container to listOf("Band A", "Band B"),
            R.id.filter_genre_container to listOf("Jazz", "Rock"),
            R.id.filter_playlist_container to listOf("mix"))
        // The filters are clicked in order and the playlist filter comes last, which leaves
        // musicType at the playlist type.
        for ((filter, expected) in filters) {
            activity.findViewById<View>(filter).performClick()
            assertEquals(expected, rows(list, expected))
        }
        assertEquals(Type.GALLERY_AUDIO_PLAYLIST, fragment.musicType)

        // Layout comes first so that the first row's view holder exists.
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val selection = ViewModelProvider(activity, fragment.viewModelFactory)[ItemStateViewModel::class.java].selectedItems
        // The selected item records the filter it came from in filterType.
        assertEquals(listOf("mix" to Type.GALLERY_AUDIO_PLAYLIST.name), selection.map { it.name to it.filterType })

        val songs = ViewModelProvider(activity, fragment.viewModelFactory)[GalleryViewModel::class.java].loadAllItems(
            fragment.queryFactory.createQuery(selection[0].id.toString(), Type.GALLERY_AUDIO_PLAYLIST_SONGS)!!)
        // Song order follows the playlist file, not the names.
        assertEquals(listOf("three", "one"), songs.map { it.name })
    }

    /** A cover that Glide reads from the song file itself is closed when Glide cleans up after the load. */
    @Test
    fun aCoverReadFromTheFileIsClosedAtCleanup() {
        val song = BrowseHost.mp3("Music/one.mp3", "TIT2" to "One")
        var stream: InputStream? = null
        val fetcher = AudioCoverFetcher(BrowseHost.app, AudioCoverModel(Uri.fromFile(song)))
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { stream = data }
            // A failed load rethrows, so the test fails at once rather than leaving stream null.
            override fun onLoadFailed(e: Exception) = throw e
        })
        // One read before cleanup shows the stream was open.
        stream!!.read()
        fetcher.cleanup()
        // A read after cleanup throws, which shows that cleanup closed the stream.
        assertThrows(IOException::class.java) { stream!!.read() }
    }
}
