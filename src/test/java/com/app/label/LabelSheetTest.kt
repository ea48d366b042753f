package com.app.label

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.label.dialog.LabelBottomSheetDialog
import app.label.repository.LabelFactory
import app.label.repository.LabelDataSource
import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.label.secure.SecuredItem
import app.label.usecase.AddLabelUseCase
import app.layout.LocalCacheManager
import com.app.label.database.AppDatabase
import com.app.label.model.Label
import com.app.label.model.LabelUtils
import com.app.label.model.LabelWrapper
import com.google.gson.Gson
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J27: the label sheet hands the host the checked labels, which then get the items; cancel tells
 * the host.
 */
@RunWith(RobolectricTestRunner::class)
class LabelSheetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val cache = LocalCacheManager(app.getSharedPreferences("test", 0), Gson())
    private val labelRepository = LabelRepository(db.labelDao(), LabelFactory(LabelDataSource(db.labelDao(), cache)))
    private val labelItemRepository = LabelItemRepository(db.labelItemDao())

    private class Host : LabelBottomSheetDialog.LabelBottomSheetListener {
        var applied: List<LabelWrapper>? = null
        var cancelled = false
        override fun onApply(newLabels: List<LabelWrapper>, fromLabels: Boolean) {
            applied = newLabels
        }

        override fun onCancel() {
            cancelled = true
        }
    }

    private fun sheet(host: Host, labels: List<Label>): LabelBottomSheetDialog {
        val dialog = LabelBottomSheetDialog(app, R.style.BottomSheetDialogTheme, host, false, Any())
        dialog.updateList(labels.map { LabelWrapper(false, false, it) })
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun label(name: String) = Label().also { it.name = name; it.userId = ""; it.id = labelRepository.insert(it).toInt() }

    @Test
    fun checkedLabelsGetTheItemsAndCancelTellsTheHost() {
        val trip = label("Trip")
        label("Work")
        val host = Host()
        val dialog = sheet(host, listOf(trip, Label().also { it.id = 99; it.name = "Work" }))
        val rows = dialog.findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet)!!
        rows.layout(0, 0, 400, 800)
        (rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkbox)).performClick()
        dialog.findViewById<View>(R.id.action_apply)!!.performClick()
        assertEquals(listOf("Trip"), host.applied!!.map { it.label.name })

        val item = SecuredItem().also { it.id = 5; it.name = "a.jpg"; it.path = "/vault/a"; it.thumbnailLocalPath = "/thumb/a" }
        AddLabelUseCase(labelRepository, labelItemRepository, cache).addItemsInLabelsFromLabelWrapper(listOf(item), host.applied!!)
        var rowsOfTrip = emptyList<app.label.data.model.LabelItem>()
        for (i in 0 until 100) {
            rowsOfTrip = labelItemRepository.getLabelItemsByLabelId(trip.id)
            if (rowsOfTrip.isNotEmpty() && db.labelDao().getUserLabels("").first { it.id == trip.id }.json != null) break
            Thread.sleep(20)
        }
        assertEquals(listOf("/vault/a" to "/thumb/a"), rowsOfTrip.map { it.path to it.secondaryThumbnailImagePath })
        val preview = Gson().fromJson(db.labelDao().getUserLabels("").first { it.id == trip.id }.json, LabelUtils::class.java)
        assertEquals(listOf("/thumb/a"), preview.list)

        val other = Host()
        sheet(other, listOf(trip)).findViewById<View>(R.id.action_cancel)!!.performClick()
        assertEquals(true, other.cancelled)
        assertEquals(null, other.applied)
    }
}
