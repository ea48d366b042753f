/*
 * Hides a random 20,000-byte file with FileStorageImpl. It checks that the original is gone, that
 * the copy sits in a per-user folder under external storage and does not contain the first 32
 * plain bytes, and that the reported progress adds up to the file size. The copy is then placed in
 * another user's folder to show that decrypting fails there. Finally the right path restores the
 * exact bytes and removes the stored copy, and the listener's events record the order of all three
 * outcomes.
 */
package app.files

import android.os.Environment
import com.app.core.model.Item
import com.app.secure.encryption.SecureDataProgressListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Collections
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FileStorageImplTest {

    @Test
    fun hiddenFileIsCipheredInTheVaultAndComesBackByteForByte() {
        val app = RuntimeEnvironment.getApplication()
        val original = File(Environment.getExternalStorageDirectory(), "Download/notes.v2.txt")
        original.parentFile!!.mkdirs()
        // A seeded generator makes the content the same on every run.
        val bytes = Random(7).nextBytes(20_000)
        original.writeBytes(bytes)
        // The name has a dot of its own besides the extension, so the restore must rebuild
        // notes.v2.txt in full at the original path.
        val item = Item(id = 5, name = "notes.v2", fileName = "notes.v2", type = 12, path = original.path, extension = "txt")
        var bytesRead = 0
        val events = mutableListOf<String>()
        val storage = FileStorageImpl(app)
        storage.progressListener = object : SecureDataProgressListener {
            override fun onUpdateProgress(read: Int) { bytesRead += read }
            override fun onCompleteCurrentItem(item: Item, pathForRefresh: String) { events.add("done $pathForRefresh") }
            override fun onError(item: Item) { events.add("error") }
        }

        assertTrue(storage.encrypt(app, item, "uid-1"))
        // encrypt points item.path at the stored copy, which is how the test finds it.
        val vault = File(item.path!!)
        assertFalse(original.exists())
        assertEquals(File(Environment.getExternalStorageDirectory(), "AnyHide/uid-1"), vault.parentFile)
        // -1 means the plain 32-byte prefix occurs nowhere in the stored bytes.
        assertEquals(-1, Collections.indexOfSubList(vault.readBytes().asList(), bytes.copyOf(32).asList()))
        assertEquals(bytes.size, bytesRead)

        // Under another key (another user's folder) the bytes do not decrypt.
        val elsewhere = File(vault.parentFile!!.parentFile, "uid-2/" + vault.name)
        elsewhere.parentFile!!.mkdirs()
        vault.copyTo(elsewhere)
        assertFalse(storage.decrypt(item.copy(path = elsewhere.path)))
        // The failed decrypt writes nothing back at the original path.
        assertFalse(original.exists())

        assertTrue(storage.decrypt(item))
        assertArrayEquals(bytes, original.readBytes())
        assertFalse(vault.exists())
        // The first completion is the hide, the error is the other folder's attempt, and the last
        // completion is the restore.
        assertEquals(listOf("done ${original.path}", "error", "done ${original.path}"), events)
    }
}
