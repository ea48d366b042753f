package com.app.itemslistui

import android.os.Bundle
import app.layout.LocalCacheManager
import com.app.base.BaseActivity
import com.app.base.ui.BaseFragment
import com.wind.anyhide.R

/**
 * A label's items: hosts ItemsFragment (in its nav graph) with the label in the intent's extras.
 */
class ItemsActivity : BaseActivity() {
    lateinit var cacheManager: LocalCacheManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_items)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val host = supportFragmentManager.findFragmentById(R.id.items_host_fragment)
        (host?.childFragmentManager?.primaryNavigationFragment as? BaseFragment)?.onBackPress() ?: super.onBackPressed()
    }
}
