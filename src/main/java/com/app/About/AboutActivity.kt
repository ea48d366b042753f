/*
 * Hosts AboutFragment inside the about layout's container.
 */
package com.app.About

import android.os.Bundle
import app.about.AboutFragment
import com.app.base.BaseActivity
import com.wind.anyhide.R

/**
 * Opened from Home's drawer; shows AboutFragment.
 */
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // When the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.containerActivity, AboutFragment())
                .commit()
        }
    }
}
