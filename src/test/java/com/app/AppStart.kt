package com.app

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.label.secure.SecuredItemDaoImpl
import com.android.providers.media.MediaProvider
import com.app.contents.ContentsActivity
import com.app.home.HomeActivity
import com.app.label.dialog.LabelCreationBottomSheetDialog
import com.app.secure.service.EncryptionProcessService
import com.app.secure.ui.EncryptionActivity
import com.google.firebase.auth.FirebaseAuth
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import java.time.Duration

/**
 * The device around the app as its screens start: a signed-in account, the storage permission
 * granted, the media store, and the encryption service bound as Android binds it.
 */
class AppStart {
    val app = RuntimeEnvironment.getApplication()
    val storage: File = Environment.getExternalStorageDirectory()
    val service: EncryptionProcessService
    val uid: String

    init {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@example.com", "secret1")
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY)
        service = Robolectric.buildService(EncryptionProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, EncryptionProcessService::class.java), service.onBind(null))
    }

    /** The app's database, as AppComponent hands it to the service. */
    val securedItemDao get() = service.securedItemsUseCase.securedItemRepository.securedItemDao
    val labelItemDao get() = service.securedItemsUseCase.labelItemRepository.labelItemDao
    val labelDao get() = service.securedItemsUseCase.labelRepository.labelDao

    /** The first column of a query over the app's database. */
    fun column(sql: String): List<String?> =
        (securedItemDao as SecuredItemDaoImpl).database.query(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun file(path: String, bytes: ByteArray) = File(storage, path).apply {
        parentFile!!.mkdirs()
        writeBytes(bytes)
    }

    /** A small real JPEG, which the thumbnails decode (with native graphics). */
    fun jpeg(): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()

    /** Types a name into the label dialog that shows and applies it. */
    fun typeLabel(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as LabelCreationBottomSheetDialog
        dialog.labelNameInput.setText(name)
        dialog.findViewById<View>(R.id.action_apply)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(list: RecyclerView, position: Int, long: Boolean = false) {
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) row.performLongClick() else row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Home screen that home() showed, to pause and resume it. */
    lateinit var homeScreen: ActivityController<HomeActivity>

    /** HomeActivity after the splash, the tutorial skipped on the first run. */
    fun home(): HomeActivity {
        homeScreen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeScreen.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.findViewById<View>(R.id.button_intro_discard)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /** The contents picker that Home's FAB opens on the Secured page. */
    fun picker(home: Activity): Activity {
        home.findViewById<View>(R.id.floating_button).performClick()
        return Robolectric.buildActivity(ContentsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** In a picker showing only photos (one date header first), picks them all and hides them. */
    fun hidePhotos(picker: Activity, count: Int): String = process(pickPhotos(picker, count))

    /** In a picker showing only photos (one date header first), picks them all and presses hide; what that starts. */
    fun pickPhotos(picker: Activity, count: Int): Intent {
        val gallery = picker.findViewById<RecyclerView>(R.id.recycler_view_videos_images)
        waitFor { gallery.adapter!!.itemCount == count + 1 }
        (1..count).forEach { tap(gallery, it) }
        picker.findViewById<View>(R.id.hide_button).performClick()
        return shadowOf(picker).nextStartedActivity
    }

    /** Runs the EncryptionActivity a screen started, until its summary shows. */
    fun process(started: Intent): String {
        assertEquals(EncryptionActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(EncryptionActivity::class.java, started).setup().get()
        val state = activity.findViewById<TextView>(R.id.current_compressing_item_type)
        waitFor { state.text.endsWith("Complete") }
        return activity.findViewById<TextView>(R.id.current_compressing_item_name).text.toString()
    }
}
