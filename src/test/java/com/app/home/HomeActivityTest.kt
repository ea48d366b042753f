/*
 * Runs HomeActivity under Robolectric with a FirebaseAuth user created first and storage
 * permission granted, so the activity starts as signed in. Small helpers start a fresh activity
 * and idle the main looper, and read the class of each activity it started. The first test walks
 * the tabs, FAB, drawer, back presses and logout in a fixed order. The second sends share intents
 * that resolve through the manifest's filters.
 */
package com.app.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.app.About.AboutActivity
import com.app.contents.ContentsActivity
import com.app.detail.DetailPageActivity
import com.app.label.dialog.LabelCreationBottomSheetDialog
import com.app.label.dialog.LabelDeleteDialog
import com.app.login.LoginActivity
import com.app.settings.SettingsActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * J13: signed in, HomeActivity's splash leads to the tutorial, whose skip leads home; the next start goes
 * straight home. Its tabs, the FAB per tab, observers kept once over resumes, the drawer's header and items
 * and back handling.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * The Application that Robolectric created from the manifest, used for permissions, strings,
     * files and package queries.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper two seconds ahead, so posts delayed by up to that long run too, not
     * only those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Each call builds a new HomeActivity through create, start, resume and visible and then
     * idles, so every start is a fresh launch.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { idle() }

    /**
     * nextStartedActivity takes the oldest recorded start, so each call checks the next launch in
     * order; it fails if none was recorded or the intent has no component.
     */
    private fun started(activity: HomeActivity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun tabsFabDrawerAndBack() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The first start lands on the tutorial, and its discard click lets the second start below
        // open home directly.
        start().get().findViewById<View>(R.id.button_intro_discard).performClick()
        val home = start()
        val activity = home.get()
        // The banner stand-in shows nothing and leaves Home's pages the screen.
        assertTrue(activity.findViewById<View>(R.id.host_fragment).height > 0)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val navigation = activity.findViewById<NavigationView>(R.id.navigationView)
        assertEquals("me@example.com", navigation.getHeaderView(0).findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(listOf("Secured", "Tags"), (0..1).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })

        val fab = activity.findViewById<View>(R.id.floating_button)
        // On tab 0 the FAB starts ContentsActivity; on tab 1 it opens the label-creation sheet
        // instead.
        fab.performClick()
        assertEquals(ContentsActivity::class.java.name, started(activity))
        tabs.getTabAt(1)!!.select()
        idle()
        fab.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LabelCreationBottomSheetDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // Home's observers are added once, not on every resume: one delete dialog after two more resumes.
        repeat(2) { home.pause().resume() }
        activity.findViewById<View>(R.id.container_delete_label).performClick()
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is LabelDeleteDialog })

        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = navigation.menu
        drawer.openDrawer(GravityCompat.START, false)
        // Back presses take effect in order: the first closes the open drawer, the second goes
        // from tab 1 back to tab 0, and only the third finishes the activity.
        activity.onBackPressed()
        idle()
        drawer.computeScroll() // the frame that ends the closing slide
        idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        idle()
        assertEquals(0, tabs.selectedTabPosition)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // The drawer's actions are fired straight from its menu, and each is checked by the
        // activity or dialog it opens.
        menu.performIdentifierAction(R.id.drawer_about, 0)
        assertEquals(AboutActivity::class.java.name, started(activity))
        menu.performIdentifierAction(R.id.drawer_settings, 0)
        assertEquals(SettingsActivity::class.java.name, started(activity))
        menu.performIdentifierAction(R.id.drawer_logout, 0)
        val logout = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.logout_user_title), logout.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Confirming logout signs the user out of FirebaseAuth and starts LoginActivity.
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(LoginActivity::class.java.name, started(activity))
    }

    /** J14: files shared to the app (its manifest takes them in HomeActivity) open the detail page over home. */
    @Test
    fun sharedFilesOpenTheDetailPageOverHome() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Two one-byte files in the app's files directory, passed as file Uris.
        val files = listOf("a.jpg", "b.jpg").map { Uri.fromFile(File(app.filesDir, it).apply { writeBytes(byteArrayOf(1)) }) }
        // One single share and one multiple share; each must resolve to HomeActivity through the
        // manifest before it is started.
        for (share in listOf(
            Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, files[0]),
            Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files)))) {
            assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(share, 0)!!.activityInfo.name)
            val home = start(share).get()
            // Home stays on its home destination underneath, and the detail page is a separate
            // activity that it starts.
            assertEquals(R.id.home_fragment, Navigation.findNavController(home, R.id.host_fragment).currentDestination!!.id)
            val opened = shadowOf(home).nextStartedActivity
            assertEquals(DetailPageActivity::class.java.name, opened.component!!.className)
            val detail = Robolectric.buildActivity(DetailPageActivity::class.java, opened).setup().get()
            idle()
            val pager = detail.findViewById<ViewPager>(R.id.viewPagerDetail)
            // SEND has no list extra, so the expected count falls back to 1; SEND_MULTIPLE carries
            // both Uris, so the expected count is 2.
            assertEquals(share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.size ?: 1, pager.adapter!!.count)
            // In both cases the first shared file, a.jpg, is the one shown.
            assertEquals("a.jpg", detail.supportActionBar!!.title)
        }
    }
}
