/*
 * Wires a PublisherInterstitialAd to InterstitialAdManager and InterstitialAdListener, with a real
 * LocalCacheManager over the default preferences, then checks that the ad is loaded after showAd.
 */
package com.app.firebase

import android.preference.PreferenceManager
import app.layout.LocalCacheManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {

    @Test
    fun closedAdIsLoadedAgainForTheNextShow() {
        val app = RuntimeEnvironment.getApplication()
        val ad = PublisherInterstitialAd(app)
        val manager = InterstitialAdManager(ad, LocalCacheManager(PreferenceManager.getDefaultSharedPreferences(app), Gson()))
        ad.loadAd(AdRequest.Builder().build())
        // The listener wraps the manager, so the ad events that follow showAd reach it; isLoaded
        // must still hold after the show.
        ad.adListener = InterstitialAdListener(manager)

        manager.showAd()

        assertTrue(ad.isLoaded)
    }
}
