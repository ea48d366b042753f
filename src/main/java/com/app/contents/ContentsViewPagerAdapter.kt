/*
 * Serves tabEntries as pages, with only the shown page resumed.
 */
package com.app.contents

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages the picker's tab entries. */
class ContentsViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Assigning this does not notify. Set it before the adapter is attached, since pages already
     * created are reused by position.
     */
    var tabEntries: Array<ContentsTabEntry> = emptyArray()

    override fun getItem(position: Int): Fragment = tabEntries[position].fragment

    override fun getCount() = tabEntries.size

    override fun getPageTitle(position: Int): CharSequence = tabEntries[position].title
}
