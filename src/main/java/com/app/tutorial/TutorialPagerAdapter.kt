/*
 * Supplies the two tutorial pages to a pager. getItem builds a TutorialPage and stores its
 * position in the arguments, and the page reads that position back to choose its text when its
 * view is created.
 */
package com.app.tutorial

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.wind.anyhide.R

/**
 * The tutorial's two pages: hiding content, then labels.
 */
class TutorialPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * Each call builds a new fragment, and FragmentPagerAdapter reuses the fragment it already
     * holds for a position, so this runs once per page.
     */
    override fun getItem(position: Int): Fragment = TutorialPage().apply {
        arguments = Bundle().apply { putInt("position", position) }
    }

    class TutorialPage : Fragment(R.layout.item_tutorial_page) {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Position 0 shows the hiding text, and any other position, which with a count of 2 is
            // only 1, shows the labels text.
            val text = if (requireArguments().getInt("position") == 0) R.string.tutorial_hide else R.string.tutorial_labels
            view.findViewById<TextView>(R.id.intro_content_id).setText(text)
        }
    }
}
