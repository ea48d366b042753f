/*
 * Declares a screen tracker class taking a FirebaseTracker, with no members.
 */
package app.analytics

class ScreenTracker(analyticsManager: FirebaseTracker)
