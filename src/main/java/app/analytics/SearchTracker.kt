/*
 * Declares a search tracker class taking a FirebaseTracker, with no members.
 */
package app.analytics

class SearchTracker(analyticsManager: FirebaseTracker)
