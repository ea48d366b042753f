/*
 * Sets the layout and puts EncryptionFragment in its container.
 */
package com.app.secure.ui

import android.os.Bundle
import app.action.EncryptionFragment
import com.app.base.BaseActivity
import com.wind.anyhide.R

/**
 * Hosts EncryptionFragment, which reads this activity's "itemsToProcessed" and "processType".
 */
class EncryptionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_encryption)
        // Only on a first start: after recreation the FragmentManager restores the fragment, and
        // replacing again would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.containerActivityEncryption, EncryptionFragment())
                .commit()
        }
    }
}
