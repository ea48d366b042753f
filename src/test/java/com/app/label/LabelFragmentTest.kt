package com.app.label

import android.app.AlertDialog as PlatformAlertDialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.AppStart
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * J25 from the app's start: on Home's Tags tab a label is created, a name that exists (case and
 * spaces aside) refused, one renamed and deleted from its row's menu, several deleted from the
 * selection.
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
        fab.performClick()
        start.typeLabel("Trip")
        start.waitFor { labels.adapter?.itemCount == 1 }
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
        home.findViewById<View>(R.id.container_delete_label).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        start.waitFor { names.isEmpty() }
    }
}
