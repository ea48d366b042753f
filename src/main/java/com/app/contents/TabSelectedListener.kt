/*
 * Restyles a tab's custom view each time the selection moves onto or off it. It uses
 * requireContext, so the fragment must be attached.
 */
package com.app.contents

import app.layout.UIUtil
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R

/** The selected tab's title in white, the others in light white. */
class TabSelectedListener(private val fragment: ContentsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        UIUtil.setBoldTextColor(fragment.requireContext(), tab.customView, R.color.white)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        UIUtil.setRegularTextColor(fragment.requireContext(), tab.customView, R.color.lightWhite)
    }

    /**
     * Reselecting a tab keeps its style.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
