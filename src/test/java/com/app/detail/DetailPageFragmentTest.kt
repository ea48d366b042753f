package com.app.detail

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.label.data.model.LabelItem
import app.label.dialog.LabelBottomSheetDialog
import com.app.core.model.Item
import com.app.core.model.Type
import com.app.label.LabelScreens
import com.app.label.model.Label
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * J24: the pager and strip over the passed items, the shown item's label chips, and the menu's
 * label sheet filing the item under a label.
 */
@RunWith(RobolectricTestRunner::class)
class DetailPageFragmentTest {
    private val screens = LabelScreens()

    private fun label(name: String) = Label().also { it.name = name; it.userId = ""; it.id = screens.labelRepository.insert(it).toInt() }

    @Test
    fun pagesChipsAndAddToLabel() {
        val trip = label("Trip")
        val work = label("Work")
        val items = arrayListOf(Item(1, "a.jpg", isSecure = true, path = "/vault/a"), Item(2, "b.jpg", isSecure = true, path = "/vault/b"))
        screens.labelItemRepository.insertLabelItems(listOf(LabelItem(trip.id, 1)))
        val activity = screens.launch(DetailPageActivity::class.java,
            DetailPageFragment.createArgsForItems(items, Type.SECURED_ITEM, null, 0)).get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.detail_page_container) as DetailPageFragment
        screens.waitFor { fragment.selectedItemLabelsListAdapter.itemCount == 1 }
        assertEquals(2, fragment.view!!.findViewById<DetailViewPager>(R.id.viewPagerDetail).adapter!!.count)
        assertEquals(2, fragment.view!!.findViewById<RecyclerView>(R.id.recycler_view_images).adapter!!.itemCount)
        assertEquals(1, fragment.selectedItemLabelsListAdapter.itemCount)

        fragment.onOptionsItemSelected(RoboMenuItem(R.id.menu_add))
        val sheet = ShadowDialog.getLatestDialog() as LabelBottomSheetDialog
        val rows = sheet.findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet)!!
        rows.layout(0, 0, 400, 800)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
        sheet.findViewById<View>(R.id.action_apply)!!.performClick()
        screens.waitFor { screens.labelItemRepository.getLabelItems(work.id).isNotEmpty() }
        assertEquals(listOf("a.jpg"), screens.labelItemRepository.getLabelItems(work.id).map { it.title })
    }
}
