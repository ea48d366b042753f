package com.app.label

import android.app.AlertDialog as PlatformAlertDialog
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.AppStart
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * J25 from the app's start: on Home's Tags tab a label is created (the tag guide points at it), a
 * name that exists (case and spaces aside) refused, one renamed and deleted from its row's menu,
 * several deleted from the selection (a row tapped shows checked).
 */
@RunWith(RobolectricTestRunner::class)
class LabelFragmentTest {
    private val start = AppStart()
    private val names get() = start.column("SELECT name FROM Label ORDER BY name")

    private fun menu(labels: RecyclerView, item: Int) {
        labels.measure(1000, 2000)
        labels.layout(0, 0, 1000, 2000)
        labels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_more).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun createRefuseDuplicateRenameDelete() {
        val home = start.home()
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val labels = home.findViewById<RecyclerView>(R.id.labels_recycler_view)
        val fab = home.findViewById<View>(R.id.floating_button)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page shows with no label yet
        fab.performClick()
        start.typeLabel("Trip")
        start.waitFor { labels.adapter?.itemCount == 1 }
        // The tag guide waits for the first label and points at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val guide = ArrayList<View>()
        home.window.decorView.findViewsWithText(guide, home.getString(R.string.tag_info_show_case_msg), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, guide.size)
        fab.performClick()
        start.typeLabel(" trip ")
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.label_name_error).visibility)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(listOf("Trip"), names)

        menu(labels, R.id.action_update_label)
        start.typeLabel("Holiday")
        start.waitFor { names == listOf("Holiday") }
        menu(labels, R.id.action_delete_label)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        start.waitFor { names.isEmpty() }

        listOf("Work", "Home").forEach { fab.performClick(); start.typeLabel(it) }
        start.waitFor { labels.adapter?.itemCount == 2 }
        start.tap(labels, 0, long = true)
        start.tap(labels, 1)
        // A label selected by its row (not its box) shows checked.
        labels.layout(0, 0, 1000, 2000)
        assertTrue(labels.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked)
        home.findViewById<View>(R.id.container_delete_label).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        start.waitFor { names.isEmpty() }
    }
}
