package app.di;

import app.analytics.FirebaseTracker;
import app.analytics.ShareTracker;

public final class GatewayFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<FirebaseTracker> provider;

    public GatewayFactory(AppModule module, y.a.a<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideErrorTracker is what yields the ShareTracker here; the FirebaseTracker is fetched
        // from provider on every call.
        ShareTracker tracker = module.provideErrorTracker(provider.get());
        d.g.b.e.w.u_2.b(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
