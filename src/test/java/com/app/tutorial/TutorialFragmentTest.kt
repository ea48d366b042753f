package com.app.tutorial

import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import app.analytics.EventTracker
import app.analytics.FirebaseTracker
import app.analytics.TabTracker
import app.layout.LocalCacheManager
import com.app.base.ui.BaseFragment
import com.app.home.HomeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J12: on the first run the splash's animation ends in the tutorial, whose two pages Next and Previous switch. */
@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {

    @Test
    fun firstRunSplashLeadsToTheTwoPageTutorial() {
        val app = RuntimeEnvironment.getApplication()
        val cache = LocalCacheManager(PreferenceManager.getDefaultSharedPreferences(app), Gson())
        val tracker = FirebaseTracker(FirebaseAnalytics.getInstance(app), MixpanelAPI.getInstance(app, "token", false))
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        val activity = controller.get()
        activity.localCacheManager = cache
        activity.universalEventUseCase = EventTracker(tracker)
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is BaseFragment) {
                    f.tabTracker = TabTracker(tracker)
                    f.eventTracker = EventTracker(tracker)
                    f.localCacheManager = cache
                }
            }
        }, true)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.onBoardingIntroFragment,
            Navigation.findNavController(activity, R.id.host_fragment).currentDestination!!.id)

        val pager = activity.findViewById<ViewPager>(R.id.intro_viewPager)
        activity.findViewById<View>(R.id.button_intro_Next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        activity.findViewById<View>(R.id.button_intro_previous).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        assertEquals(listOf("next_tutorial", "prev_tutorial"),
            FirebaseAnalytics.getInstance(app).loggedEvents.map { it.first }.filter { it.endsWith("_tutorial") })
    }
}
