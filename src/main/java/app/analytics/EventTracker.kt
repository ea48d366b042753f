/*
 * Forwards a bare event name, with no parameters, to FirebaseTracker.
 */
package app.analytics

class EventTracker(val analyticsManager: FirebaseTracker) {

    fun logEvent(event: String) {
        analyticsManager.logEvent(event)
    }

}
