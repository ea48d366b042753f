package com.app.firebase

import app.layout.LocalCacheManager
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd

/**
 * The app's one interstitial ad manager: screens show the ad that HomeFragment loads.
 */
class InterstitialAdManager(
    val interstitialAd: PublisherInterstitialAd,
    localCacheManager: LocalCacheManager
) {

    fun showAd() {
        if (interstitialAd.isLoaded) {
            interstitialAd.show()
        }
    }

    fun show() = showAd()

    fun showInterstitialAd() = showAd()
}
