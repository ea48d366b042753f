/*
 * Drives the app from Home through AppStart: two photos are hidden, two labels are made on the
 * Tags tab, and the first Secured item opens in DetailPageActivity. The pager, strip and chip
 * counts are read on screen, while label links are read from the database with AppStart.column, so
 * each step is checked in both places.
 */
package com.app.detail

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.app.AppStart
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J24 from the app's start: a hidden item tapped on the Secured tab opens the pager and strip over
 * the hidden items; the menu's label sheet files the shown item under a label, which its chips show,
 * and takes it out again when unchecked.
 */
@RunWith(RobolectricTestRunner::class)
class DetailPageFragmentTest {
    private val start = AppStart()

    @Test
    fun pagesStripAndAddToLabelWithItsChip() {
        listOf("a", "b").forEach { start.file("DCIM/Camera/$it.jpg", start.jpeg()) }
        val home = start.home()
        start.hidePhotos(start.picker(home), 2)
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        // Tab 1 is Tags, where the FAB creates labels; the looper is idled so the tab's page is in
        // place before the FAB is used.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        listOf("Trip", "Work").forEach { home.findViewById<View>(R.id.floating_button).performClick(); start.typeLabel(it) }
        tabs.getTabAt(0)!!.select()
        val grid = home.findViewById<RecyclerView>(R.id.shared_recycler_view)
        // Back on tab 0, the grid must show both hidden items before position 0 can be tapped.
        start.waitFor { grid.adapter?.itemCount == 2 }
        start.tap(grid, 0)

        // Home only records the intent it started, so the detail activity is built from that
        // intent by hand.
        val detail = Robolectric.buildActivity(DetailPageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        start.waitFor { detail.findViewById<DetailViewPager>(R.id.viewPagerDetail).adapter?.count == 2 }
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.recycler_view_images).adapter!!.itemCount)
        val chips = detail.findViewById<RecyclerView>(R.id.recycler_view_chip)
        assertEquals(0, chips.adapter!!.itemCount)

        // Opens the label sheet from the menu and clicks the box on row 1, which the query below
        // shows is Work; the box is returned so the caller can read its state after the click.
        fun toggleWork(): CheckBox {
            shadowOf(detail).clickMenuItem(R.id.menu_add)
            val sheet = ShadowDialog.getLatestDialog()
            val rows = sheet.findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet)
            // Laying out the list creates its view holders; without it the lookup below finds
            // none.
            rows.layout(0, 0, 400, 800)
            val box = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.checkbox)
            box.performClick()
            sheet.findViewById<View>(R.id.action_apply).performClick()
            return box
        }
        toggleWork()
        start.waitFor { chips.adapter!!.itemCount == 1 }
        assertEquals(listOf("Work"), start.column("SELECT Label.name FROM Label JOIN LabelItem ON Label.id = labelId"))

        // On the second pass the box starts checked for the item already under Work, so the click
        // clears it and applying removes the link.
        assertEquals(false, toggleWork().isChecked)
        start.waitFor { chips.adapter!!.itemCount == 0 }
        assertEquals(emptyList<String>(), start.column("SELECT labelId FROM LabelItem"))
    }
}
