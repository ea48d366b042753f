package com.app.itemslistui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.draganddrop.QueueItemTouchHelperCallback
import app.label.data.model.LabelItem
import com.app.core.model.Type
import com.app.label.LabelScreens
import com.app.label.model.Label
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J26: a label's items show in sequence order, and a drag is kept when the screen pauses.
 */
@RunWith(RobolectricTestRunner::class)
class ItemsFragmentTest {
    private val screens = LabelScreens()

    @Test
    fun itemsInSequenceOrderAndDragKeptOnPause() {
        val label = Label().also { it.name = "Trip"; it.userId = "" }
        label.id = screens.labelRepository.insert(label).toInt()
        screens.labelItemRepository.insertLabelItems(listOf(30 to 1, 10 to 2, 20 to 3).map { (item, sequence) ->
            LabelItem(label.id, item).also { it.title = "item $item"; it.sequenceId = sequence }
        })
        val extras = Bundle().apply {
            putParcelable("labelItem", label)
            putString("labelName", label.name)
            putInt("labelId", label.id)
            putParcelable("type", Type.LABEL)
        }
        val controller = screens.launch(ItemsActivity::class.java, extras)
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.items_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as ItemsFragment
        screens.waitFor { fragment.labelItemsAdapter?.itemCount == 3 }
        val adapter = fragment.labelItemsAdapter!!
        assertEquals(listOf(30, 10, 20), adapter.items.map { it.id })

        val recycler = fragment.recyclerView
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        QueueItemTouchHelperCallback(adapter).onMoved(recycler, recycler.findViewHolderForAdapterPosition(0)!!, 0,
            recycler.findViewHolderForAdapterPosition(2)!!, 2, 0, 0)
        controller.pause()
        val order = { screens.labelItemRepository.getLabelItemsByLabelId(label.id).sortedBy { it.sequenceId }.map { it.itemId } }
        screens.waitFor { order() == listOf(10, 20, 30) }
        assertEquals(listOf(10, 20, 30), order())
    }
}
