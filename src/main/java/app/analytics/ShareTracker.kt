/*
 * Declares a share tracker class taking a FirebaseTracker, with no members.
 */
package app.analytics

class ShareTracker(analyticsManager: FirebaseTracker)
