package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import d.h.a.f.q_2

class FirebaseTracker(
    private var firebaseAnalytics: FirebaseAnalytics,
    mixPanel: q_2
) {

    /**
     * A null bundle logs the event with no parameters.
     */
    fun logEvent(event: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(event, bundle)
    }

}
