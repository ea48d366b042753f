package com.app.login

import android.os.Bundle
import com.app.base.BaseActivity
import com.wind.anyhide.R

/**
 * Hosts PinLoginFragment, which creates a PIN while no PIN key exists.
 */
class PinActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.containerActivity, PinLoginFragment()).commit()
        }
    }
}
