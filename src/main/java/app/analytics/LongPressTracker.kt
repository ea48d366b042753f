/*
 * Logs long_press with the source page in the caller's bundle; the category key is added only when
 * filter is non-empty.
 */
package app.analytics

import android.os.Bundle

class LongPressTracker(val analyticsManager: FirebaseTracker) {

    fun logLongPress(source: String, filter: String, bundle: Bundle) {
        bundle.putString("page", source)
        if (filter != "") {
            bundle.putString("category", filter)
        }
        analyticsManager.logEvent("long_press", bundle)
    }

}
