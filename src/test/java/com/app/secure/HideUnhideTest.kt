package com.app.secure

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.action.EncryptionFragment
import app.content.BrowseHost
import app.label.data.model.LabelItem
import app.secure.util.ThumbnailTarget
import app.ui.paging.ItemPagedAdapter
import com.app.AppStart
import com.app.secure.ui.EncryptionActivity
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * J20 and J22 from the app's start: the hide button of the picker that Home's FAB opens sends the picks (an album expanded
 * to its songs) through EncryptionActivity and its service into the vault; the Secured tab's
 * selection sheet brings them back byte for byte.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HideUnhideTest {
    private val start = AppStart()

    /** An MP3 whose ID3v2.3 tag names its title and album. */
    private fun mp3(path: String, title: String, album: String): File {
        val body = listOf("TIT2" to title, "TALB" to album).fold(ByteArray(0)) { acc, (id, text) ->
            val data = byteArrayOf(3) + text.toByteArray()
            acc + id.toByteArray() + byteArrayOf(0, 0, 0, data.size.toByte(), 0, 0) + data
        }
        return start.file(path, "ID3".toByteArray() + byteArrayOf(3, 0, 0, 0, 0, 0, body.size.toByte()) + body +
            Random(3).nextBytes(900))
    }

    private fun names(list: RecyclerView) = (list.adapter as ItemPagedAdapter).currentList?.map { it.name }

    @Test
    fun hideFromThePickerAndUnhideFromTheSecuredTab() {
        val photo = start.file("DCIM/Camera/a.jpg", Random(1).nextBytes(3000))
        val songs = listOf(mp3("Music/one.mp3", "One", "First"), mp3("Music/two.mp3", "Two", "First"))
        val doc = start.file("Documents/report.pdf", Random(2).nextBytes(5000))
        // Files that the media store has no id for each keep a row of their own.
        val unindexed = listOf("first", "second").map { start.file("Documents/$it.zzq", Random(it.length).nextBytes(700)) }
        val originals = (listOf(photo, doc) + songs + unindexed).associateWith { it.readBytes() }

        val home = start.home()
        val picker = start.picker(home)
        val gallery = picker.findViewById<RecyclerView>(R.id.recycler_view_videos_images)
        start.waitFor { gallery.adapter!!.itemCount == 2 }
        start.tap(gallery, 1)
        val tabs = picker.findViewById<TabLayout>(R.id.tabs)
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<View>(R.id.filter_albums_container).performClick()
        val music = picker.findViewById<RecyclerView>(R.id.recycler_view_music)
        start.waitFor { names(music) == listOf("First") }
        start.tap(music, 0)
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val files = picker.findViewById<RecyclerView>(R.id.recycler_view_files)
        start.waitFor { names(files)?.contains("Documents") == true }
        start.tap(files, names(files)!!.indexOf("Documents"))
        start.waitFor { names(files)?.size == 3 }
        (0..2).forEach { start.tap(files, it) }
        picker.findViewById<View>(R.id.hide_button).performClick()
        assertEquals("6 items hidden successfully", start.process(shadowOf(picker).nextStartedActivity))
        originals.keys.forEach { assertFalse(it.exists()) }
        val vault = start.column("SELECT path FROM SecuredItem").map { File(it!!) }
        assertEquals(6, vault.size)
        vault.forEach { assertEquals(File(start.storage, "AnyHide/" + start.uid), it.parentFile) }
        assertFalse(vault.any { v -> originals.values.any { it.contentEquals(v.readBytes()) } })

        val grid = home.findViewById<RecyclerView>(R.id.shared_recycler_view)
        start.waitFor { grid.adapter?.itemCount == 6 }
        start.tap(grid, 0, long = true)
        (1..5).forEach { start.tap(grid, it) }
        home.findViewById<View>(R.id.container_unhide).performClick()
        assertEquals("6 items unhidden successfully", start.process(shadowOf(home).nextStartedActivity))
        originals.forEach { (file, bytes) -> assertArrayEquals(bytes, file.readBytes()) }
        assertEquals(originals.keys.map { it.path }.toSet(), ShadowMediaScannerConnection.getSavedPaths().toSet())
    }

    /** J23: deleting from the Secured tab's sheet removes the rows, label links, vault files and thumbnails. */
    @Test
    fun deleteFromTheSecuredTab() {
        listOf("a", "b").forEach { start.file("DCIM/Camera/$it.jpg", start.jpeg()) }
        val home = start.home()
        start.hidePhotos(start.picker(home), 2)
        val ids = start.column("SELECT id FROM SecuredItem").map { it!!.toInt() }
        val files = start.column("SELECT path FROM SecuredItem UNION SELECT thumbnailLocalPath FROM SecuredItem").map { File(it!!) }
        assertEquals(listOf(true, true, true, true), files.map { it.exists() })
        thread { start.labelItemDao.insertLabelItems(ids.map { LabelItem(1, it) }) }.join()

        val grid = home.findViewById<RecyclerView>(R.id.shared_recycler_view)
        start.waitFor { grid.adapter?.itemCount == 2 }
        start.tap(grid, 0, long = true)
        start.tap(grid, 1)
        home.findViewById<View>(R.id.container_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        start.waitFor { files.none { it.exists() } }
        assertEquals(0, start.column("SELECT id FROM SecuredItem UNION ALL SELECT itemId FROM LabelItem").size)
    }

    /**
     * With a screen over the progress (a pause without a stop) each item is still counted once, and
     * in dark mode the status bar is black under its white icons. A cover that Glide hands over (and
     * may keep in its cache) is saved as a thumbnail and left whole.
     */
    @Test
    fun progressCountsEachItemOnceAfterAPauseAndCoversStayGlides() {
        listOf("a", "b").forEach { start.file("DCIM/Camera/$it.jpg", start.jpeg()) }
        PreferenceManager.getDefaultSharedPreferences(start.app).edit().putBoolean("keyDarkMode", true).commit()
        val started = start.pickPhotos(start.picker(start.home()), 2)
        // Paused and resumed as it starts, before the service it binds reports anything.
        val screen = Robolectric.buildActivity(EncryptionActivity::class.java, started)
            .create().start().postCreate(null).resume().pause().resume().visible()
        val state = screen.get().findViewById<TextView>(R.id.current_compressing_item_type)
        start.waitFor { state.text.endsWith("Complete") }
        val fragment = BrowseHost.fragments(screen.get().supportFragmentManager).filterIsInstance<EncryptionFragment>().single()
        assertEquals(2, fragment.encryptedItemsSize)
        assertEquals(Color.BLACK, screen.get().window.statusBarColor)

        val cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val thumbnail = File(start.app.filesDir, "cover.jpg")
        ThumbnailTarget(thumbnail).onResourceReady(BitmapDrawable(start.app.resources, cover), null)
        assertFalse(cover.isRecycled)
        assertTrue(thumbnail.length() > 0)
    }
}
