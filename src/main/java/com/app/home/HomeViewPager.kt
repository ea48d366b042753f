/*
 * A ViewPager that can refuse touch input. While locked, it neither intercepts nor handles
 * touches, so children get the events and the page cannot be dragged.
 */
package com.app.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Home's pager; swiping between pages is locked while items are selected.
 */
class HomeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var swipeLocked = false

    fun setSwipeLocked(isSwipeLocked: Boolean) {
        swipeLocked = isSwipeLocked
    }

    /**
     * The lock is checked first, so the parent is not consulted at all while locked.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        !swipeLocked && super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean = !swipeLocked && super.onTouchEvent(event)
}
