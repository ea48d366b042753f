/*
 * Drives the AppDatabase DAOs directly against a file-backed database named AppDb. It covers label
 * inserts and updates, label-item ordering, renames and deletes, and secured items read per user
 * through LiveData. It also checks that a database found on shared storage moves into the app's
 * private files. Every query runs on the test thread because the builder allows main-thread
 * access.
 */
package com.app.label.database

import android.os.Environment
import androidx.room.Room
import app.label.data.model.LabelItem
import app.label.secure.SecuredItem
import app.label.secure.SecuredItemDaoImpl
import com.app.AppStart
import com.app.label.model.Label
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "AppDb")
        .allowMainThreadQueries().build()

    @Test
    fun labelsAndTheirItemsKeepTheGivenRules() {
        val labels = db.labelDao()
        val work = Label().also { it.name = "work"; it.userId = "u1" }
        work.id = labels.insert(work).toInt()
        // A second label with the same name and user is refused, and the insert returns -1 instead
        // of a row id.
        assertEquals(-1L, labels.insert(Label().also { it.name = "work"; it.userId = "u1" }))
        work.json = "{}"
        labels.update(work)
        assertEquals("{}", labels.getUserLabels("u1").single().json)

        val items = db.labelItemDao()
        // The third item repeats item 7 under the same label, so its slot in the returned ids is
        // -1 while the first two rows stay.
        val ids = items.insertLabelItems(listOf(LabelItem(work.id, 7).also { it.sequenceId = 2 },
            LabelItem(work.id, 8).also { it.sequenceId = 1 }, LabelItem(work.id, 7)))
        assertEquals(-1L, ids[2])
        // 2 comes from item 7's sequenceId, the largest value stored, not from the order of the
        // inserts.
        assertEquals(2, items.getMaxSequenceId(work.id))
        // Moves item 8 to sequence 5, which the read after item 7's deletion confirms as 8 to 5.
        items.updateSequence(5, work.id, 8)
        items.updateLabelName("job", work.id)
        // Passing the label id to getByIds returns both items, and both now carry the new name.
        assertEquals(listOf("job", "job"), items.getByIds(intArrayOf(work.id)).map { it.labelName })
        items.deleteByItemIds(intArrayOf(7))
        assertEquals(listOf(8 to 5), items.getByLabelId(work.id).map { it.itemId to it.sequenceId })
        // The items are removed before their label, and the final sum proves that both the label
        // and its items are gone.
        items.deleteByLabelIds(intArrayOf(work.id))
        labels.deleteByIds(intArrayOf(work.id))
        assertEquals(0, items.getByLabelId(work.id).size + labels.getUserLabels("u1").size)
    }

    @Test
    fun securedItemsAreStoredPerUserAndDeletedById() {
        // The cast reaches the insertionAdapter, which the test uses to store rows with ids it
        // chooses.
        val dao = db.securedItemDao() as SecuredItemDaoImpl
        listOf(1 to "u1", 2 to "u1", 3 to "u2").forEach { (id, user) ->
            dao.insertionAdapter.insert(SecuredItem().also { it.id = id; it.userId = user; it.path = "/v/$id" })
        }
        dao.deleteByIds(intArrayOf(2))
        var rows: List<SecuredItem>? = null
        // observeForever needs no lifecycle owner; the loop idles the main looper until the first
        // list arrives and would spin for as long as none comes.
        dao.observeByUserId("u1").observeForever { rows = it }
        while (rows == null) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Row 2 was deleted and row 3 belongs to u2, so only /v/1 is left for u1.
        assertEquals(listOf("/v/1"), rows!!.map { it.path })
    }

    /** The app keeps its database private; one that an earlier version left on shared storage moves in, rows and all. */
    @Test
    fun theAppsDatabaseIsPrivateAndASharedOneMovesIn() {
        // A database is written at the shared path and closed, so its file is complete before
        // AppStart starts the app.
        val shared = File(Environment.getExternalStorageDirectory(), "AnyHide/database").apply { mkdirs() }
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, File(shared, "AppDb").path)
            .allowMainThreadQueries().build().run {
                (securedItemDao() as SecuredItemDaoImpl).insertionAdapter.insert(SecuredItem().also { it.id = 1; it.userId = "u1"; it.path = "/v/1" })
                close()
            }

        val start = AppStart()
        // The row written on shared storage is readable through the app's own database.
        assertEquals(listOf("/v/1"), start.column("SELECT path FROM SecuredItem"))
        val path = (start.securedItemDao as SecuredItemDaoImpl).database.openHelper.readableDatabase.path!!
        // The open database file lies under the app's private files directory.
        assertTrue(path.startsWith(start.app.filesDir.path))
        // Nothing is left in the shared folder after the move.
        assertEquals(0, shared.list()!!.size)
    }
}
