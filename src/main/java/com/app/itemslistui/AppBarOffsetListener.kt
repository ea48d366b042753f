package com.app.itemslistui

import com.google.android.material.appbar.AppBarLayout

/**
 * The add button shows its text only while the app bar is fully open.
 */
class AppBarOffsetListener(private val fragment: ItemsFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset == 0) fragment.floatingButton.extend() else fragment.floatingButton.shrink()
    }
}
