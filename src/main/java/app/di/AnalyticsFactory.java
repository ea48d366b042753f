package app.di;

import com.app.REApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<REApplication> provider;

    public AnalyticsFactory(AppModule module, y.a.a<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Built from the REApplication that provider returns; provideFirebaseAnalytics runs on
        // every call, with no caching in this class.
        FirebaseAnalytics analytics = module.provideFirebaseAnalytics(provider.get());
        d.g.b.e.w.u_2.b(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }
}
