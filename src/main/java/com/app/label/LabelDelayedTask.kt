package com.app.label

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

/**
 * Once the labels are laid out, points the tag guide at the first label; until then it waits
 * delay ms more.
 */
class LabelDelayedTask(private val fragment: LabelFragment, private val handler: Handler, private val delay: Long) : Runnable {
    override fun run() {
        val activity = fragment.activity as? AppCompatActivity ?: return
        if (!fragment.isAdded || fragment.labelsList.isNullOrEmpty()) return
        val firstLabel = fragment.labelsRecyclerView.getChildAt(0)
        if (firstLabel == null) handler.postDelayed(this, delay)
        else fragment.appGuiderManager.showTagIntroShowCase(firstLabel, activity)
    }
}
