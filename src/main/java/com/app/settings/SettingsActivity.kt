/*
 * Shows the settings screen by placing a SettingsFragment into its container when the activity is
 * first created.
 */
package com.app.settings

import android.os.Bundle
import com.app.base.BaseActivity
import com.wind.anyhide.R

/**
 * Hosts SettingsFragment in containerActivitySettings.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.containerActivitySettings, SettingsFragment()).commit()
        }
    }
}
