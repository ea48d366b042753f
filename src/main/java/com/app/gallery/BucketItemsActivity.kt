package com.app.gallery

import android.os.Bundle
import app.layout.LocalCacheManager
import com.app.base.BaseActivity
import com.wind.anyhide.R

/**
 * One bucket's photos and videos: hosts BucketItemsFragment, which reads "bucket" and "bucketType"
 * from this intent's extras.
 */
class BucketItemsActivity : BaseActivity() {
    lateinit var cacheManager: LocalCacheManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bucket_items)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
