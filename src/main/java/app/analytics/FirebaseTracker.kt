/*
 * Sends each event to both Firebase Analytics and Mixpanel; only Firebase receives the optional
 * bundle, while Mixpanel gets just the event name.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI

class FirebaseTracker(
    private var firebaseAnalytics: FirebaseAnalytics,
    private val mixPanel: MixpanelAPI
) {

    fun logEvent(event: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(event, bundle)
        mixPanel.track(event)
    }

}
