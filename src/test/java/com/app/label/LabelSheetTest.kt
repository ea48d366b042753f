/*
 * Checks the label sheet from two places, Home's Secured selection and a picker bucket, by reading
 * LabelItem's itemId column after each apply. checkFirst opens the sheet and checks its first row.
 * Trip is the only label, so each apply links the picks to it.
 */
package com.app.label

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.app.AppStart
import com.app.gallery.BucketItemsActivity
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
 * J27 from the app's start: the label sheet from Home's Secured selection and from a bucket in the
 * picker gives the checked label the picks; cancel clears the checks.
 */
@RunWith(RobolectricTestRunner::class)
class LabelSheetTest {
    private val start = AppStart()
    /**
     * A getter, so the query runs again on each read and waitFor sees new links.
     */
    private val linked get() = start.column("SELECT itemId FROM LabelItem")

    /** Opens the sheet with the button, checks its first label; the sheet. */
    private fun checkFirst(screen: Activity, button: Int): Dialog {
        screen.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        val rows = sheet.findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet)
        // Laying out the sheet's list creates its view holders, so row 0 can be found.
        rows.layout(0, 0, 400, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
        return sheet
    }

    @Test
    fun checkedLabelGetsThePicksFromHomeAndABucketCancelClearsTheChecks() {
        // One photo is hidden first, so the Secured grid has one item to select.
        start.file("DCIM/Camera/a.jpg", start.jpeg())
        val home = start.home()
        start.hidePhotos(start.picker(home), 1)
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.floating_button).performClick()
        start.typeLabel("Trip")
        tabs.getTabAt(0)!!.select()
        val grid = home.findViewById<RecyclerView>(R.id.shared_recycler_view)
        start.waitFor { grid.adapter?.itemCount == 1 }
        // The long tap selects the item, and the label button then opens the sheet for that
        // selection.
        start.tap(grid, 0, long = true)

        // The first sheet is checked and then cancelled. If its check survived, the next click
        // would uncheck it and apply would link nothing, so one link proves that cancel cleared
        // it.
        checkFirst(home, R.id.container_label_add).findViewById<View>(R.id.action_cancel).performClick()
        val sheet = checkFirst(home, R.id.container_label_add)
        sheet.findViewById<View>(R.id.action_apply).performClick()
        start.waitFor { linked.size == 1 }

        // A second photo in another folder, added after the first was hidden, for the bucket path.
        start.file("DCIM/Trip/b.jpg", start.jpeg())
        val picker = start.picker(home)
        picker.findViewById<View>(R.id.filter_bucket_container).performClick()
        val gallery = picker.findViewById<RecyclerView>(R.id.recycler_view_videos_images)
        // The filter shows one row; tapping it starts BucketItemsActivity, which is built here
        // from the recorded intent.
        start.waitFor { gallery.adapter?.itemCount == 1 }
        start.tap(gallery, 0)
        val bucket = Robolectric.buildActivity(BucketItemsActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        val items = bucket.findViewById<RecyclerView>(R.id.recycler_view_bucket_item)
        start.waitFor { items.adapter?.itemCount == 2 }
        // Of the bucket's two items, position 1 is picked.
        start.tap(items, 1)
        checkFirst(bucket, R.id.action_add_labels).findViewById<View>(R.id.action_apply).performClick()
        start.waitFor { linked.size == 2 }
        // Both links go to the one label, since no other Label row was created.
        assertEquals(1, start.column("SELECT id FROM Label").size)
    }
}
