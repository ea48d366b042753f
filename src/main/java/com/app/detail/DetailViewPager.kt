/*
 * Reports a single confirmed tap on the pager as a callback carrying the index of the page
 * currently shown. The constructor passes touch events through a GestureDetector wrapped in
 * GestureTouchListener. The detector's tap listener reads currentItem and calls the listener given
 * to setOnItemClickListener.
 */
package com.app.detail

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.app.layout.GestureTouchListener

class DetailViewPager : ViewPager {

    /**
     * Must be assigned before the first confirmed tap, because reading an unassigned lateinit
     * property throws.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val tapGestureListener = TapGestureListener()
        val gestureDetector = GestureDetector(context, tapGestureListener)
        setOnTouchListener(GestureTouchListener(gestureDetector))
    }

    interface OnItemClickListener {
        fun onCurrentItemClicked(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * This fires only after the detector has ruled out a double tap, so a double tap never
         * reaches the callback.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            mOnItemClickListener.onCurrentItemClicked(currentItem)
            return true
        }
    }

}
