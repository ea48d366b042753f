package app.analytics

/**
 * The tracker that screens hold as their analytics holder and hand to the label sheet; it declares
 * no members of its own.
 */
class AppTracker(analyticsManager: FirebaseTracker)
