package com.app.referral

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.EventTracker
import app.analytics.FirebaseTracker
import app.analytics.TabTracker
import app.layout.LocalCacheManager
import com.app.base.ui.BaseFragment
import com.app.home.HomeActivity
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J16: HomeActivity reads the install referrer once through the real client, logs it and saves the flag. */
@RunWith(RobolectricTestRunner::class)
class ReferrerConnectionListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cache = LocalCacheManager(PreferenceManager.getDefaultSharedPreferences(app), Gson())
    private val tracker = FirebaseTracker(FirebaseAnalytics.getInstance(app), MixpanelAPI.getInstance(app, "token", false))

    /** Gives HomeActivity and its splash the members AppComponent gives them. */
    private fun launchHome() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        val activity = controller.get()
        activity.localCacheManager = cache
        activity.universalEventUseCase = EventTracker(tracker)
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is BaseFragment) {
                    f.tabTracker = TabTracker(tracker)
                    f.localCacheManager = cache
                }
            }
        }, true)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun referrerIsReadOnceLoggedAndRemembered() {
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName
            versionCode = 80837300
        })
        val action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(action))
        val bind = Intent(action).setComponent(store)
        val playStore = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=test") }
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, playStore)

        repeat(2) { launchHome() }

        assertTrue(cache.getBoolean("install_referral_event_logged"))
        val logged = FirebaseAnalytics.getInstance(app).loggedEvents.filter { it.first == "install_referral" }
        assertEquals("utm_source=test", logged.single().second.getString("referrer"))
        assertTrue(shadowOf(app).boundServiceConnections.none { it.javaClass.name.startsWith("com.android.installreferrer") })
    }
}
