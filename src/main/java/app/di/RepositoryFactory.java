package app.di;

import app.analytics.FirebaseTracker;
import app.label.tracking.InAppTracker;

public final class RepositoryFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<FirebaseTracker> provider;

    public RepositoryFactory(AppModule module, y.a.a<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideInTrackerApp is not involved; provideInAppTracker takes the FirebaseTracker from
        // provider, and both run on every get().
        InAppTracker tracker = module.provideInAppTracker(provider.get());
        d.g.b.e.w.u_2.b(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
