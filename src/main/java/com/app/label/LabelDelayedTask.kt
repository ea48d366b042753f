package com.app.label

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

/**
 * Once the first label is laid out, points the tag guide at it; until then (no label yet, or
 * none laid out) it waits delay ms more.
 */
class LabelDelayedTask(private val fragment: LabelFragment, private val handler: Handler, private val delay: Long) : Runnable {
    override fun run() {
        val activity = fragment.activity as? AppCompatActivity ?: return
        if (!fragment.isAdded) return
        val firstLabel = fragment.labelsRecyclerView.getChildAt(0)
        if (fragment.labelsList.isNullOrEmpty() || firstLabel == null) handler.postDelayed(this, delay)
        else fragment.appGuiderManager.showTagIntroShowCase(firstLabel, activity)
    }
}
