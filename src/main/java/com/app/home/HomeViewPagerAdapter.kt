/*
 * Feeds Home's pager from the pages array, and only the page on screen is resumed. refresh must
 * follow any change to pages, so the pager sees the new count.
 */
package com.app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var pages: Array<HomePage> = emptyArray()

    override fun getItem(position: Int): Fragment = pages[position].fragment

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].title

    fun refresh() {
        notifyDataSetChanged()
    }
}
