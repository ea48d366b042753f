package app.di;

import app.analytics2.LabelAnalytics;
import app.analytics.FirebaseTracker;
import d.g.b.e.w.u_2;

/**
 * Yields a LabelAnalytics from provideReportTracker; despite its name, keyStore supplies a
 * FirebaseTracker.
 */
public final class SecureStoreProvider implements w.c.c {
    public final y.a.a<FirebaseTracker> keyStore;
    public final AppModule module;

    public SecureStoreProvider(AppModule appModule, y.a.a<FirebaseTracker> keyStore) {
        this.module = appModule;
        this.keyStore = keyStore;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to u_2.b.
     */
    @Override
    public Object get() {
        LabelAnalytics provideReportTracker = this.module.provideReportTracker(this.keyStore.get());
        u_2.b(provideReportTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideReportTracker;
    }
}
