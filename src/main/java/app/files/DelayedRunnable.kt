package app.files

import android.os.Handler

/** Redraws the rows once the list has settled after access was granted, so their checks show. */
class DelayedRunnable(private val fragment: VideoAndImageFragment, private val handler: Handler,
                      private val delay: Long) : Runnable {
    override fun run() {
        handler.removeCallbacks(this)
        if (fragment.view != null) fragment.itemPagedListAdapter.notifyDataSetChanged()
    }
}
