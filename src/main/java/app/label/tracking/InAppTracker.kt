package app.label.tracking

import app.analytics.FirebaseTracker

/**
 * Tracker given to every screen; it declares no members of its own.
 */
class InAppTracker(analyticsManager: FirebaseTracker)
