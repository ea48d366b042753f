/*
 * Declares a tracker class that takes a FirebaseTracker but has no members.
 */
package app.analytics

class NoOpTracker(analyticsManager: FirebaseTracker)
