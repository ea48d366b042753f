/*
 * Follows a label from Home's Tags tab into ItemsActivity and checks each action against the
 * database through AppStart.column. The order lambda lists the names of items linked to labels, by
 * sequence_id. The steps depend on one another: the drag, the removal and the second label each
 * act on positions left by the step before.
 */
package com.app.itemslistui

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.content.BrowseHost
import app.draganddrop.QueueItemTouchHelperCallback
import com.app.AppStart
import com.app.label.SecureSelectionActivity
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * J26 from the app's start: a label made on Home's Tags tab opens in ItemsActivity; its FAB opens
 * the picker, whose hidden items join the label; they show in sequence order, a drag is kept when
 * the screen pauses (which adds no observers); one is removed from the label (and stays hidden), one
 * added to another label.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemsFragmentTest {
    private val start = AppStart()

    @Test
    fun pickerFromTheFabFilesHiddenItemsIntoTheLabelAndADragIsKept() {
        listOf("a", "b", "c").forEach { start.file("DCIM/Camera/$it.jpg", start.jpeg()) }
        val home = start.home()
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Two labels are made, so a second one is there later for the add-label sheet.
        listOf("Trip", "Work").forEach { home.findViewById<View>(R.id.floating_button).performClick(); start.typeLabel(it) }
        val labels = home.findViewById<RecyclerView>(R.id.labels_recycler_view)
        start.waitFor { labels.adapter?.itemCount == 2 }
        start.tap(labels, 0)
        val controller = Robolectric.buildActivity(ItemsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // The ItemsFragment is the NavHostFragment's primary navigation fragment, read so that its
        // adapter and observers can be inspected.
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.items_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as ItemsFragment

        controller.get().findViewById<View>(R.id.floating_button).performClick()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SecureSelectionActivity::class.java.name, started.component!!.className)
        val picker = Robolectric.buildActivity(SecureSelectionActivity::class.java, started).setup().get()
        val gallery = picker.findViewById<RecyclerView>(R.id.recycler_view_videos_images)
        // The picker grid reaches four rows for the three files, and positions 1 to 3 are tapped
        // before hiding.
        start.waitFor { gallery.adapter!!.itemCount == 4 }
        (1..3).forEach { start.tap(gallery, it) }
        picker.findViewById<View>(R.id.hide_button).performClick()
        // The hide step starts an intent, which AppStart.process runs; after that the three items
        // appear as label links.
        start.process(shadowOf(picker).nextStartedActivity)
        // This query is not filtered by label, which holds here because only the opened label has
        // items while it is used.
        val order = { start.column("SELECT SecuredItem.name FROM SecuredItem JOIN LabelItem ON SecuredItem.id = itemId ORDER BY sequence_id") }
        start.waitFor { order().size == 3 }
        val names = order()

        // The observers must be the same before and after a pause and resume, so resuming adds
        // none.
        val observers = BrowseHost.observers(fragment)
        controller.pause().resume()
        assertEquals(observers, BrowseHost.observers(fragment))
        start.waitFor { fragment.labelItemsAdapter?.itemCount == 3 }
        val adapter = fragment.labelItemsAdapter!!
        assertEquals(names, adapter.items.map { it.name })
        val recycler = fragment.recyclerView
        // Measure and layout make the view holders at positions 0 and 2 exist for onMoved.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        // Moving position 0 to 2 turns the names [n0, n1, n2] into [n1, n2, n0] in the adapter.
        QueueItemTouchHelperCallback(adapter).onMoved(recycler, recycler.findViewHolderForAdapterPosition(0)!!, 0,
            recycler.findViewHolderForAdapterPosition(2)!!, 2, 0, 0)
        // The new order is awaited in the database only after the pause, which is where the test
        // expects it to be written.
        controller.pause()
        start.waitFor { order() == listOf(names[1], names[2], names[0]) }

        controller.resume()
        // After the resume the list reloads and must match the stored order.
        start.waitFor { fragment.labelItemsAdapter!!.items.map { it.name } == order() }
        // The long tap selects row 0, now names[1]; remove and confirm drop it from the label,
        // which leaves [names[2], names[0]].
        start.tap(recycler, 0, long = true)
        controller.get().findViewById<View>(R.id.action_remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        start.waitFor { order() == listOf(names[2], names[0]) && fragment.labelItemsAdapter!!.items.map { it.name } == order() }
        // All three SecuredItem rows remain, so leaving a label does not delete the hidden item.
        assertEquals(3, start.column("SELECT id FROM SecuredItem").size)

        // Row 0 is now names[2]; checking the sheet's row 0, which the final query shows is Work,
        // links it there.
        start.tap(recycler, 0, long = true)
        controller.get().findViewById<View>(R.id.action_add_label).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val rows = sheet.findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet)
        rows.layout(0, 0, 400, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
        sheet.findViewById<View>(R.id.action_apply).performClick()
        start.waitFor { start.column("SELECT title FROM LabelItem JOIN Label ON Label.id = labelId WHERE name = 'Work'") == listOf(names[2]) }
    }
}
