package app.di;

import app.analytics.FirebaseTracker;
import app.analytics.SearchTracker;

public final class HelperFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<FirebaseTracker> provider;

    public HelperFactory(AppModule module, y.a.a<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideUserTracker is what yields the SearchTracker here; the FirebaseTracker is fetched
        // from provider on each call.
        SearchTracker tracker = module.provideUserTracker(provider.get());
        d.g.b.e.w.u_2.b(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
