package com.app.secure

import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.action.model.SecuredItemRepository
import app.files.FileStorageImpl
import app.label.data.model.LabelItem
import app.label.repository.LabelDataSource
import app.label.repository.LabelFactory
import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.label.secure.SecuredItem
import app.layout.LocalCacheManager
import app.secure.usecase.SecuredItemsUseCase
import com.app.core.model.Item
import com.app.firebase.FireBaseAuthManager
import com.app.label.database.AppDatabase
import com.app.secure.encryption.ProcessType
import com.app.secure.service.EncryptionProcessService
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.HasServiceInjector
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import kotlin.random.Random

/** The service's injector as AppComponent fills it, over one database. */
class VaultTestApp : Application(), HasServiceInjector {
    val db by lazy { Room.databaseBuilder(this, AppDatabase::class.java, "AppDb").allowMainThreadQueries().build() }

    override fun serviceInjector() = AndroidInjector<Service> { service ->
        val cache = LocalCacheManager(PreferenceManager.getDefaultSharedPreferences(this), Gson())
        (service as EncryptionProcessService).securedItemsUseCase = SecuredItemsUseCase(
            SecuredItemRepository(db.securedItemDao()), LabelItemRepository(db.labelItemDao()),
            LabelRepository(db.labelDao(), LabelFactory(LabelDataSource(db.labelDao(), cache))), cache,
            FireBaseAuthManager(FirebaseAuth.getInstance(), cache))
        service.cryptographyProcess = FileStorageImpl(this)
    }
}

/**
 * J20 and J22: EncryptionProcessService hides and unhides the items as EncryptionFragment starts
 * it (start with the auth key), reporting through LocalBroadcastNotifier.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VaultTestApp::class)
class HideUnhideTest {
    private val app = RuntimeEnvironment.getApplication() as VaultTestApp
    private val storage = Environment.getExternalStorageDirectory()
    private val uid = FirebaseAuth.getInstance().run {
        createUserWithEmailAndPassword("owner@example.com", "secret1")
        currentUser!!.uid
    }

    /** Runs the service over the items; the success and failure counts it reports at the end. */
    private fun process(items: ArrayList<Item>, type: ProcessType): Pair<Int, Int> {
        var counts: Pair<Int, Int>? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getIntExtra("action_status", 0) == 4)
                    counts = intent.getIntExtra("successCount", -1) to intent.getIntExtra("failureCount", -1)
            }
        }, IntentFilter("com.app.ui.BROADCAST").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val service = Robolectric.buildService(EncryptionProcessService::class.java).create().get()
        service.start(items, type, FireBaseAuthManager(FirebaseAuth.getInstance(), LocalCacheManager(
            PreferenceManager.getDefaultSharedPreferences(app), Gson())).getAuthKey())
        repeat(3000) {
            if (counts != null) return counts!!
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no completion")
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun rows(): List<SecuredItem> {
        val rows = ArrayList<SecuredItem>()
        app.db.query("SELECT id, userId, path, name FROM SecuredItem ORDER BY id", null).use {
            while (it.moveToNext()) rows.add(SecuredItem().apply {
                id = it.getInt(0); userId = it.getString(1); path = it.getString(2); name = it.getString(3)
            })
        }
        return rows
    }

    private fun hide(): Map<File, ByteArray> {
        val files = listOf("notes.v2.txt", "report.pdf").mapIndexed { i, name ->
            File(storage, "Documents/$name").also {
                it.parentFile!!.mkdirs()
                it.writeBytes(Random(i).nextBytes(5000 + i))
            }
        }
        val contents = files.associateWith { it.readBytes() }
        val items = ArrayList(files.mapIndexed { i, file ->
            Item(id = 40 + i, name = file.nameWithoutExtension, fileName = file.nameWithoutExtension, type = 12,
                path = file.path, extension = file.extension)
        })
        assertEquals(2 to 0, process(items, ProcessType.Encryption))
        waitFor { rows().size == 2 }
        return contents
    }

    @Test
    fun hideMovesTheItemsIntoTheVault() {
        val contents = hide()
        val rows = rows()
        assertEquals(listOf(uid, uid), rows.map { it.userId })
        rows.zip(contents.entries).forEach { (row, original) ->
            assertFalse(original.key.exists())
            val vault = File(row.path!!)
            assertEquals(File(storage, "AnyHide/$uid"), vault.parentFile)
            assertFalse(vault.readBytes().asList().windowed(16).contains(original.value.copyOf(16).asList()))
        }
    }

    @Test
    fun unhideWritesTheBytesBackAndForgetsTheRowsAndLabelLinks() {
        val contents = hide()
        app.db.labelItemDao().insertLabelItems(listOf(LabelItem(1, 40)))
        val items = ArrayList(rows().map { SecuredItem.converter.convert(it) })

        assertEquals(2 to 0, process(items, ProcessType.Decryption))
        contents.forEach { (file, bytes) -> assertArrayEquals(bytes, file.readBytes()) }
        waitFor { rows().isEmpty() && app.db.labelItemDao().getByLabelId(1).isEmpty() }
        assertEquals(contents.keys.map { it.path }.toSet(), ShadowMediaScannerConnection.getSavedPaths().toSet())
    }
}
