/*
 * Shows the contents layout and routes both the up arrow and the back key through one back
 * handler.
 */
package com.app.contents

import android.os.Bundle
import com.app.base.BaseActivity
import com.app.base.ui.BaseFragment
import com.wind.anyhide.R

/**
 * The contents picker: hosts ContentsFragment (gallery, music and files tabs) in its nav graph.
 */
open class ContentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contents)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // A BaseFragment destination consumes the back press. Since onBackPress returns Unit, the
        // default back runs only when the lookup finds no such fragment.
        val host = supportFragmentManager.findFragmentById(R.id.contents_host_fragment)
        (host?.childFragmentManager?.primaryNavigationFragment as? BaseFragment)?.onBackPress() ?: super.onBackPressed()
    }
}
