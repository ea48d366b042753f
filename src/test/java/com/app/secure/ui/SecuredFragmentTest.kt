package com.app.secure.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.BrowseHost
import app.layout.LocalCacheManager
import com.app.AppStart
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J21 from the app's start: Home's Secured page lists what was hidden from its FAB's picker; a long
 * press selects and shows the selection sheet; the lock-type banner is dismissed for good. Coming
 * back to the page adds no observers.
 */
@RunWith(RobolectricTestRunner::class)
class SecuredFragmentTest {
    private val start = AppStart()

    @Test
    fun listsTheHiddenItemsLongPressSelectsBannerDismissed() {
        listOf("a", "b").forEach { start.file("DCIM/Camera/$it.jpg", start.jpeg()) }
        val home = start.home()
        start.hidePhotos(start.picker(home), 2)
        val grid = home.findViewById<RecyclerView>(R.id.shared_recycler_view)
        start.waitFor { grid.adapter?.itemCount == 2 }
        val secured = BrowseHost.fragments(home.supportFragmentManager).filterIsInstance<SecuredFragment>().single()
        val observers = BrowseHost.observers(secured)
        start.homeScreen.pause().resume()
        assertEquals(observers, BrowseHost.observers(secured))

        start.tap(grid, 0, long = true)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.action_bottom_sheet_labels).visibility)
        val banner = home.findViewById<View>(R.id.banner_layout)
        assertEquals(View.VISIBLE, banner.visibility)
        home.findViewById<View>(R.id.banner_btn_negative).performClick()
        assertEquals(View.GONE, banner.visibility)
        assertTrue(LocalCacheManager.getBoolean(start.app, "is_lock_type_banner_shown"))
    }
}
