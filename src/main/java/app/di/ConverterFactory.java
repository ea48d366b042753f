package app.di;

import app.core.analytics.AppEventTracker;
import app.analytics.FirebaseTracker;

public final class ConverterFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<FirebaseTracker> provider;

    public ConverterFactory(AppModule module, y.a.a<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideEventTracker wraps the FirebaseTracker from provider into an AppEventTracker;
        // nothing is kept between calls.
        AppEventTracker tracker = module.provideEventTracker(provider.get());
        d.g.b.e.w.u_2.b(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
