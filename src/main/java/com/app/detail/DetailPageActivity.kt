package com.app.detail

import android.os.Bundle
import app.layout.LocalCacheManager
import com.app.base.BaseActivity
import com.wind.anyhide.R

/**
 * The detail pager: hosts DetailPageFragment, which reads the items from this intent's extras.
 */
class DetailPageActivity : BaseActivity() {
    lateinit var cacheManager: LocalCacheManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_page)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
