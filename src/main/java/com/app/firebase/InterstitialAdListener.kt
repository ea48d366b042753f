package com.app.firebase

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

/**
 * Loads the next interstitial once the shown one is closed.
 */
class InterstitialAdListener(private val interstitialAdManager: InterstitialAdManager) : AdListener() {

    override fun onAdClosed() {
        interstitialAdManager.interstitialAd.loadAd(AdRequest.Builder().build())
    }
}
