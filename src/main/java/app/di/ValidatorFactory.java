package app.di;

import app.analytics.EventTracker;
import app.analytics.FirebaseTracker;

public final class ValidatorFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<FirebaseTracker> provider;

    public ValidatorFactory(AppModule module, y.a.a<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideScreenTracker yields the EventTracker here; the FirebaseTracker is fetched from
        // provider on each call.
        EventTracker tracker = module.provideScreenTracker(provider.get());
        d.g.b.e.w.u_2.b(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
