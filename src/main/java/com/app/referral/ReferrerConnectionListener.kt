/*
 * HomeActivity's install referrer client calls back here once setup ends. Only a response of OK
 * reads the referrer, logs it, sends it as the "install_referral" analytics event and sets the
 * flag; any other code leaves the flag unset. The connection is ended in every case, and a service
 * disconnect does nothing.
 */
package com.app.referral

import android.os.Bundle
import app.layout.AppLogger
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.app.home.HomeActivity

/**
 * Reads the install referrer once: logs it, saves "install_referral_event_logged" so later starts
 * skip it, and closes the client.
 */
class ReferrerConnectionListener(private val activity: HomeActivity) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            val referrer = activity.referrerClient.installReferrer.installReferrer
            AppLogger.logInfo("TEST_REF", "install referrer: $referrer")
            val bundle = Bundle()
            bundle.putString("referrer", referrer)
            activity.universalEventUseCase.analyticsManager.logEvent("install_referral", bundle)
            activity.getAppPreferences().putBoolean("install_referral_event_logged", true)
        }
        activity.referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
