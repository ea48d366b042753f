package app.content

import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.paging.ItemPagedAdapter
import com.android.providers.media.MediaProvider
import com.app.contents.ContentsActivity
import com.app.core.model.Item
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * The contents picker started as the app starts it, over the media-store stand-in registered for
 * `media`; files are put on the device's external storage.
 */
object BrowseHost {
    val app get() = RuntimeEnvironment.getApplication()
    val storage: File get() = Environment.getExternalStorageDirectory()

    fun registerMediaStore() {
        Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY)
    }

    fun file(path: String, bytes: ByteArray = ByteArray(16), modified: Long = 0L) = File(storage, path).apply {
        parentFile!!.mkdirs()
        writeBytes(bytes)
        if (modified > 0) setLastModified(modified)
    }

    /** An MP3 whose ID3v2.3 tag holds the given text frames (TIT2, TPE1, TALB, TCON, TLEN). */
    fun mp3(path: String, vararg frames: Pair<String, String>): File {
        val body = frames.fold(ByteArray(0)) { acc, (id, text) ->
            val data = byteArrayOf(3) + text.toByteArray()
            acc + id.toByteArray() + byteArrayOf(0, 0, (data.size shr 8).toByte(), data.size.toByte(), 0, 0) + data
        }
        val size = body.size
        val header = "ID3".toByteArray() + byteArrayOf(3, 0, 0, 0, 0, (size shr 7).toByte(), (size and 0x7f).toByte())
        return file(path, header + body + ByteArray(32))
    }

    /** Runs the main looper until done() holds (about two seconds at most); whether it held. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Waits, running the main looper, until the LiveData (observed forever) holds a value. */
    fun <T> await(data: LiveData<T>): T {
        data.observeForever { }
        if (!waitFor { data.value != null }) throw AssertionError("no value")
        return data.value!!
    }

    /** Waits, running the main looper, until the list's rows read as expected; the rows as last read. */
    fun <T> rows(list: RecyclerView, expected: List<T>, of: (Item) -> T): List<T> {
        var rows = emptyList<T>()
        waitFor {
            rows = (list.adapter as ItemPagedAdapter).currentList?.map(of) ?: emptyList()
            rows == expected
        }
        return rows
    }

    /** The picker that start() showed, to pause and resume it. */
    lateinit var screen: ActivityController<ContentsActivity>

    /** Starts the contents picker as Home's "new entry" button does and selects a tab (gallery 0, music 1, files 2). */
    fun start(tab: Int = 0): FragmentActivity {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen = Robolectric.buildActivity(ContentsActivity::class.java).setup()
        val activity = screen.get()
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The tab fragment of the given class, found through the picker's fragment managers. */
    inline fun <reified F : Fragment> tab(activity: FragmentActivity): F =
        fragments(activity.supportFragmentManager).filterIsInstance<F>().first()

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The observers that a screen's fragment holds on its activity's, its own and its view's lifecycle. */
    fun observers(fragment: Fragment) = listOf(fragment.requireActivity().lifecycle, fragment.lifecycle, fragment.viewLifecycleOwner.lifecycle)
        .sumOf { (it as LifecycleRegistry).observerCount }
}
