package com.app.secure.ui

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

/**
 * Once the hidden items are laid out, points the unhide guide at the first one; until then it
 * waits delay ms more.
 */
class DelayedRunnable(private val fragment: SecuredFragment, private val handler: Handler, private val delay: Long) : Runnable {
    override fun run() {
        val activity = fragment.activity as? AppCompatActivity ?: return
        if (!fragment.isAdded || fragment.securedItemsSize == 0) return
        val firstItem = fragment.sharedRecyclerView.getChildAt(0)
        if (firstItem == null) handler.postDelayed(this, delay)
        else fragment.appGuiderManager.showUnHideItemShowCase(firstItem, activity)
    }
}
