/*
 * Builds a new JobFragment for each page from its item. Off-screen pages are destroyed with their
 * state saved.
 */
package com.app.detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.job.JobFragment
import com.app.core.model.Item

/**
 * One page (JobFragment) per item.
 */
class DetailChildPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var items: List<Item> = emptyList()
        private set

    /**
     * Pages already built keep their fragment, because the default item position is unchanged.
     */
    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside 0 until count.
     */
    fun getItemAt(position: Int) = items[position]

    override fun getCount() = items.size

    override fun getItem(position: Int): Fragment = JobFragment.newInstance(items[position])
}
