/*
 * Logs a create_label event after writing page and type keys into the caller's bundle, which is
 * changed in place.
 */
package app.analytics

import android.os.Bundle

class LabelTracker(val analyticsManager: FirebaseTracker) {
    fun logCreateLabel(pageName: String, type: String, bundle: Bundle) {
        bundle.putString("page", pageName)
        bundle.putString("type", type)
        analyticsManager.logEvent("create_label", bundle)
    }
}
