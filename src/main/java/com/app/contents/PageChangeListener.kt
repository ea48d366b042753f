package com.app.contents

import androidx.viewpager.widget.ViewPager

/** Keeps the fragment's idea of the shown page, which its back handling reads. */
class PageChangeListener(private val fragment: ContentsFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        fragment.viewPagerScrollPosition = position
    }
}
