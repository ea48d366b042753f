package app.di;

import app.analytics.FirebaseTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import d.g.b.e.w.u_2;

/**
 * Builds the FirebaseTracker type that several tracker providers here take, from FirebaseAnalytics
 * and a d.h.a.f.q_2 value.
 */
public final class FirebaseTrackerProvider implements w.c.c {
    public final y.a.a<d.h.a.f.q_2> analyticsTracker;
    public final y.a.a<FirebaseAnalytics> firebaseAnalytics;
    public final AppModule module;

    public FirebaseTrackerProvider(AppModule appModule, y.a.a<FirebaseAnalytics> firebaseAnalytics, y.a.a<d.h.a.f.q_2> analyticsTracker) {
        this.module = appModule;
        this.firebaseAnalytics = firebaseAnalytics;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * firebaseAnalytics is read before analyticsTracker, matching provideAnalyticsManager's
     * parameter order.
     */
    @Override
    public Object get() {
        FirebaseTracker provideAnalyticsManager = this.module.provideAnalyticsManager(this.firebaseAnalytics.get(), this.analyticsTracker.get());
        u_2.b(provideAnalyticsManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideAnalyticsManager;
    }
}
