/*
 * Sets up a store package with an install-referrer service and binds a stub that returns a fixed
 * referrer, then launches HomeActivity twice. The test then checks three things: the saved flag is
 * set, exactly one referrer event is logged with the stub's value, and no install-referrer client
 * connection is still bound afterwards.
 */
package com.app.referral

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import com.app.home.HomeActivity
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.analytics.FirebaseAnalytics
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
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun launchHome() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun referrerIsReadOnceLoggedAndRemembered() {
        // This is the component the bind intent is aimed at.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName
            versionCode = 80837300
        })
        val action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        // The intent filter lets the binding action resolve to the service that was registered.
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(action))
        val bind = Intent(action).setComponent(store)
        val playStore = object : IGetInstallReferrerService.Stub() {
            // For any request, the stub returns a Bundle whose install_referrer holds the fixed
            // value.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=test") }
        }
        // Binding with that intent connects to the stub instead of a real service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, playStore)

        // Home is launched twice; the second launch must not log the referrer again.
        repeat(2) { launchHome() }

        assertTrue(prefs.getBoolean("install_referral_event_logged", false))
        val logged = FirebaseAnalytics.getInstance(app).loggedEvents.filter { it.first == "install_referral" }
        // single() fails if the second launch logged another install_referral event.
        assertEquals("utm_source=test", logged.single().second.getString("referrer"))
        // After the read, no connection from the install-referrer client is left bound.
        assertTrue(shadowOf(app).boundServiceConnections.none { it.javaClass.name.startsWith("com.android.installreferrer") })
    }
}
