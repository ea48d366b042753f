/*
 * Builds a LabelViewModel over an in-memory Room database and a cache kept in SharedPreferences,
 * then takes one label through an insert, a duplicate insert, a rename and a delete. The
 * repositories, both use cases and the view model share the same database and cache. The test
 * therefore reads each result straight back through the DAOs. The rename and the delete finish off
 * the test thread, so the test polls with waitFor before it asserts.
 */
package com.app.label

import androidx.room.Room
import app.label.data.model.LabelItem
import app.label.repository.LabelDataSource
import app.label.repository.LabelFactory
import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.label.usecase.DeleteLabelsUseCase
import app.label.usecase.LabelSyncUseCase
import app.layout.LocalCacheManager
import com.app.label.database.AppDatabase
import com.app.label.model.Label
import com.app.label.viewmodel.LabelViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Tags tab's rules below the screen: a name that exists is refused, a rename reaches the
 * label's items, a delete takes the label's items with it.
 */
@RunWith(RobolectricTestRunner::class)
class LabelViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the test call the DAOs directly on its own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val cache = LocalCacheManager(app.getSharedPreferences("test", 0), Gson())
    private val labelRepository = LabelRepository(db.labelDao(), LabelFactory(LabelDataSource(db.labelDao(), cache)))
    private val labelItemRepository = LabelItemRepository(db.labelItemDao())
    private val viewModel = LabelViewModel(labelRepository, DeleteLabelsUseCase(labelRepository, labelItemRepository, cache),
        LabelSyncUseCase(labelRepository, labelItemRepository), cache)

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 100 times, 20 ms apart (about two seconds), and returns silently on timeout,
        // so the assertion that follows is what fails if the condition never holds.
        for (i in 0 until 100) if (done()) return else Thread.sleep(20)
    }

    @Test
    fun duplicateRefusedRenameAndDeleteReachTheItems() {
        val work = Label().also { it.name = "Work"; it.userId = "" }
        viewModel.insert(work)
        // The stored id is read back so the rename and delete address the same row; single() fails
        // unless exactly one label exists for this user.
        work.id = db.labelDao().getUserLabels("").single().id
        viewModel.insert(Label().also { it.name = "Work"; it.userId = "" })
        // Draining the main looper delivers the status posted for the duplicate insert before it
        // is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // -1 is the value the label DAO returns when an insert with the same name and user is
        // refused.
        assertEquals(-1L, viewModel.labelStatus.value)

        // The item's labelName starts as the old name, so the wait below can only succeed once the
        // rename has reached it.
        labelItemRepository.insertLabelItems(listOf(LabelItem(work.id, 7).also { it.labelName = "Work" }))
        work.name = "Job"
        viewModel.updateLabel(work)
        waitFor { labelItemRepository.getLabelItems(work.id).single().labelName == "Job" }
        assertEquals("Job", labelItemRepository.getLabelItems(work.id).single().labelName)

        viewModel.deleteLabels(listOf(work))
        // Only the label row is awaited; the sum below then also requires that the label's item
        // went with it.
        waitFor { db.labelDao().getUserLabels("").isEmpty() }
        assertEquals(0, db.labelDao().getUserLabels("").size + labelItemRepository.getLabelItems(work.id).size)
    }
}
