/*
 * Routes tab and page events to FirebaseTracker; logEvent, logPage and logTabShown send only an
 * event name, while logPageLoad also writes from_page and page keys into the caller's bundle.
 */
package app.analytics

import android.os.Bundle

class TabTracker(val analyticsManager: FirebaseTracker) {
    fun logEvent(event: String) {
        analyticsManager.logEvent(event)
    }

    fun logPage(pageName: String, bundle: Bundle) {
        analyticsManager.logEvent(pageName)
    }

    fun logTabShown(tab: Int, bundle: Bundle) {
        // The tab index picks the event name, e.g. 2 gives image_tab_shown; any index outside 0 to
        // 3 yields an empty string.
        val event = when (tab) {
            0 -> "video_tab_shown"
            1 -> "audio_tab_shown"
            2 -> "image_tab_shown"
            3 -> "label_tab_shown"
            else -> ""
        }
        // The bundle argument is not passed on, so only the name is logged.
        analyticsManager.logEvent(event)
    }

    fun logPageLoad(pageName: String, loadFrom: String, bundle: Bundle) {
        bundle.putString("from_page", loadFrom)
        bundle.putString("page", pageName)
        // The page name serves as both the event name and the page value.
        analyticsManager.logEvent(pageName, bundle)
    }
}
