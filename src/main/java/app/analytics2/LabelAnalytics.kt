/*
 * Logs one "add_label" analytics event to the injected tracker, carrying the click source, the
 * page name and the number of labels added.
 */
package app.analytics2

import android.os.Bundle
import app.analytics.FirebaseTracker
import com.app.label.model.LabelWrapper

class LabelAnalytics(private val analyticsManager: FirebaseTracker) {

    fun logAddLabel(
        labelWrapper: List<LabelWrapper>,
        pageName: String,
        clickType: String
    ) {
        val bundle = Bundle()
        bundle.putString("category", "Add from $clickType")
        // The count is sent as text, so three wrappers become "3 Labels".
        bundle.putString("count", labelWrapper.size.toString() + " Labels")
        bundle.putString("page", pageName)
        analyticsManager.logEvent("add_label", bundle)
    }
}
