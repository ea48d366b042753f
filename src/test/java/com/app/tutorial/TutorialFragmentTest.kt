/*
 * Drives one Robolectric HomeActivity through a first launch. It asks FirebaseAuth to create a
 * user, lets main-looper time pass for the splash, then clicks the tutorial's buttons. After each
 * step it checks the pager's page, the button visibilities, the navigation destination, the saved
 * preference and the analytics event names. Each click is followed by idling the main looper, so
 * work the click posts has run before the asserts read the views.
 */
package com.app.tutorial

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.app.home.HomeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J12: on the first run the splash's animation ends in the tutorial, whose two pages Next and Previous
 * switch; Finish goes home and saves that the tutorial was shown.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {

    @Test
    fun firstRunSplashLeadsToTheTwoPageTutorial() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Two seconds of main-looper time let the splash's animation finish, so the first-run
        // navigation to the tutorial has already happened by the destination check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val nav = Navigation.findNavController(activity, R.id.host_fragment)
        assertEquals(R.id.onBoardingIntroFragment, nav.currentDestination!!.id)

        val pager = activity.findViewById<ViewPager>(R.id.intro_viewPager)
        activity.findViewById<View>(R.id.button_intro_Next).performClick()
        // idle() runs only the tasks already due, so the page change is visible without moving the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        activity.findViewById<View>(R.id.button_intro_previous).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        activity.findViewById<View>(R.id.button_intro_Next).performClick()
        // Moving the clock on by a second carries the pager's scroll animation past its end time;
        // the computeScroll call then applies that final position, which the last page's button
        // states depend on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pager.computeScroll() // the frame that ends the slide
        shadowOf(Looper.getMainLooper()).idle()
        // On the last page the buttons are Previous and Finish.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.button_intro_discard, R.id.button_intro_Next, R.id.button_intro_previous, R.id.button_intro_finish)
                .map { activity.findViewById<View>(it).visibility })
        activity.findViewById<View>(R.id.button_intro_finish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.home_fragment, nav.currentDestination!!.id)
        // The default false makes a missing key fail the test as well as a stored false.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isTutorialShown", false))
        // Only names ending in _tutorial are compared, so other events logged along the way don't
        // change the list; the order follows the clicks Next, Previous, Next, Finish.
        assertEquals(listOf("next_tutorial", "prev_tutorial", "next_tutorial", "finish_tutorial"),
            FirebaseAnalytics.getInstance(app).loggedEvents.map { it.first }.filter { it.endsWith("_tutorial") })
    }
}
