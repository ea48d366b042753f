/*
 * Runs a two-page onboarding pager with skip, next, previous and finish buttons, swapping which
 * pair is visible as the pager scrolls. onCreateView finds and wires the buttons, attaches a
 * TutorialPagerAdapter built on the host HomeActivity's fragment manager, and links the
 * CircleIndicator. onClick moves the pager between pages 0 and 1 and logs an event for each
 * button. Skip and finish navigate home, removing the tutorial from the stack, and store
 * "isTutorialShown" as true, which SplashFragment reads on the next launch.
 */
package com.app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.app.base.ui.BaseFragment
import app.layout.AnalyticsConstants as TutorialEvents
import app.di.Injectable
import com.app.home.HomeActivity
import com.wind.anyhide.R
import me.relex.circleindicator.CircleIndicator

open class TutorialFragment : BaseFragment(),  Injectable,  View.OnClickListener {
    /**
     * These fields are assigned only in onCreateView, and onDestroyView reads the four buttons, so
     * they rely on that order.
     */
    lateinit var pagerAdapter: TutorialPagerAdapter
    lateinit var viewPager: ViewPager
    lateinit var indicator: CircleIndicator
    lateinit var buttonPre: Button
    lateinit var buttonNext: Button
    lateinit var buttonDiscard: Button
    lateinit var buttonFinish: Button

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment as the click listener from each button once its view is gone.
        buttonDiscard.setOnClickListener(null)
        buttonNext.setOnClickListener(null)
        buttonPre.setOnClickListener(null)
        buttonFinish.setOnClickListener(null)

    }

    override fun onBackPress() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val activity = activity
        // Only a HomeActivity host gets its up arrow hidden, yet the adapter setup below casts to
        // HomeActivity, so any other host throws ClassCastException there.
        if (activity is HomeActivity) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        if (isAdded) {
            // Taken from the class literal, so the logged page name is "TutorialFragment" even for
            // a subclass.
            val tutorialPageName: String = TutorialFragment::class.java.simpleName

            val bundle = Bundle()
            // The page view is logged with an empty bundle, and only while the fragment is added.
            getTabTracker().logPage(tutorialPageName,bundle)
        }
        val view = inflater.inflate(R.layout.fragment_tutorial, container, false)

        buttonDiscard = view.findViewById(R.id.button_intro_discard)
        buttonDiscard.setOnClickListener(this)
        buttonNext = view.findViewById(R.id.button_intro_Next)
        buttonNext.setOnClickListener(this)
        buttonPre = view.findViewById(R.id.button_intro_previous)
        buttonPre.setOnClickListener(this)
        buttonFinish = view.findViewById(R.id.button_intro_finish)
        buttonFinish.setOnClickListener(this)
        viewPager = view.findViewById(R.id.intro_viewPager)
        indicator = view.findViewById(R.id.indicator)
        // Uses the activity's supportFragmentManager, not this fragment's child manager.
        pagerAdapter = TutorialPagerAdapter(
            (activity as HomeActivity).supportFragmentManager
        )
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled reports the left-hand page, so while dragging between the pages
                // the position is 0 and the first page's buttons show; the second set appears only
                // once the pager settles fully on page 1.
                updateViews(position)
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        indicator.setViewPager(viewPager)
        return view
    }

    override fun onClick(view: View?) {
        // The non-null assertion throws if onClick ever receives a null view.
        when (view!!.id) {
            R.id.button_intro_previous -> {
                // Previous and Next only step between pages 0 and 1; on any other page the pager
                // stays put but the event is still logged.
                if (viewPager.currentItem == 1) {
                    viewPager.currentItem = 0
                }
                eventTracker.logEvent(TutorialEvents.getPrevTutorial())
            }
            R.id.button_intro_Next -> {
                if (viewPager.currentItem == 0) {
                    viewPager.currentItem = 1
                }
                eventTracker.logEvent(TutorialEvents.getNextTutorial())
            }
            R.id.button_intro_discard, R.id.button_intro_finish -> {
                // Skip and finish share one path and differ only in which event is logged, chosen
                // by the clicked view's id.
                finishTutorialAndGoHome()
                eventTracker.logEvent(
                    if (view.id == R.id.button_intro_discard)
                        TutorialEvents.getSkipTutorial()
                    else
                        TutorialEvents.getFinishTutorial()
                )
            }
        }
    }

    private fun updateViews(position: Int) {
        // Positions other than 0 and 1 leave button visibility unchanged.
        when (position) {
            0 -> {
                buttonDiscard.visibility = View.VISIBLE
                buttonNext.visibility = View.VISIBLE

                buttonPre.visibility = View.GONE
                buttonFinish.visibility = View.GONE
            }
            1 -> {
                buttonDiscard.visibility = View.GONE
                buttonNext.visibility = View.GONE

                buttonPre.visibility = View.VISIBLE
                buttonFinish.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Declared open, so a subclass can return a different NavController.
     */
    open fun getNavController(): NavController {
        return findNavController()
    }

    private fun finishTutorialAndGoHome() {
        // Popping up to onBoardingIntroFragment with inclusive set removes the tutorial, so back
        // from home does not return to it.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.onBoardingIntroFragment, true).build()

        getNavController()
            .navigate(R.id.home_fragment, null, navOptions)

        // mark that the user has seen the tutorial
        localCacheManager.putBoolean(
            "isTutorialShown",
            true
        )
    }
}
