/*
 * Checks that a page load sent through TabTracker reaches analytics as an event named after the
 * page, with the page and the page it came from as parameters.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackersTest {

    @Test
    fun pageLoadReachesAnalyticsWithItsParameters() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = FirebaseAnalytics.getInstance(app)
        // TabTracker wraps a FirebaseTracker built on the same analytics instance that the
        // assertions read back from.
        val tracker = TabTracker(FirebaseTracker(analytics, MixpanelAPI.getInstance(app, "token", false)))

        tracker.logPageLoad("ItemsFragment", "LABEL", Bundle())

        // The last logged event is the one logPageLoad produced, since nothing is logged after
        // that call.
        val event = analytics.loggedEvents.last()
        val params = event.second
        assertEquals("ItemsFragment", event.first)
        assertEquals("LABEL", params.getString("from_page"))
        assertEquals("ItemsFragment", params.getString("page"))
    }
}
