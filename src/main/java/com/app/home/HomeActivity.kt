/*
 * Hosts the navigation fragment and starts an install-referrer lookup while a preference flag is
 * unset. onCreate reads the flag and only then connects an InstallReferrerClient, handing results
 * to ReferrerConnectionListener. onDestroy ends that connection if one was made. Back presses move
 * up the navigation stack when the nested stack holds more than one entry; otherwise they go to
 * the shown fragment's own onBackPress.
 */
package com.app.home

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.android.installreferrer.api.InstallReferrerClient
import com.app.core.log.UniversalEventUseCase
import app.layout.AppLogger
import com.app.base.BaseActivity
import com.app.base.ui.BaseFragment
import com.app.label.LabelFragment
import com.app.referral.ReferrerConnectionListener
import com.google.android.gms.ads.AdView
import com.wind.anyhide.R
import android.os.Bundle

class HomeActivity : BaseActivity() {

    private lateinit var homeMainAd: AdView
    lateinit var universalEventUseCase: UniversalEventUseCase

    lateinit var referrerClient: InstallReferrerClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // get install referral.
        if (getAppPreferences().getBoolean("install_referral_event_logged", false)) {
            AppLogger.logInfo("TEST_REF", "INSTALL_REFERRAL_EVENT_LOGGED already logged")
        } else {
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(ReferrerConnectionListener(this))
        }
    }

    override fun onDestroy() {
        // A connection still open when the activity goes is ended with it.
        if (::referrerClient.isInitialized) referrerClient.endConnection()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar Up button takes the same path as the device back button.
        onBackPressed()
        return true
    }

    /**
     * handle device back.
     * */
    override fun onBackPressed() {

        val childFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.host_fragment)
        if (childFragment != null) {

            // More than one entry in the host fragment's child back stack means there is a
            // destination to go up to; otherwise the fragment currently shown decides what back
            // does.
            if (childFragment.childFragmentManager.backStackEntryCount>1) {
                val navController = Navigation.findNavController(this,R.id.host_fragment)
                NavigationUI.navigateUp(navController, AppBarConfiguration.Builder(navController.graph).build())
            }
            else {
                // get current fragment.
                val nestedFragment = childFragment.childFragmentManager.fragments[0]

                // Any fragment other than these two is cast to BaseFragment, so another fragment
                // type here throws ClassCastException.
                if (nestedFragment is HomeFragment) {
                    nestedFragment.onBackPress()
                }
                else if (nestedFragment is LabelFragment) {
                    nestedFragment.onBackPress()
                }
                else {
                    // Manage the back press.
                    (nestedFragment as BaseFragment).onBackPress()
                }
            }
        }
    }

    fun showHomeAd() {
        // The banner view is looked up on each call, so setContentView in onCreate must have run
        // first.
        homeMainAd = findViewById(R.id.home_ad)
        loadBanner(homeMainAd)
    }
}
