package app.di;

import app.analytics.FirebaseTracker;
import app.analytics.ScreenTracker;
import d.g.b.e.w.u_2;

/**
 * Yields a ScreenTracker from provideNetworkTracker; despite its name, cipher supplies a
 * FirebaseTracker.
 */
public final class MediaCacheProvider implements w.c.c {
    public final y.a.a<FirebaseTracker> cipher;
    public final AppModule module;

    public MediaCacheProvider(AppModule appModule, y.a.a<FirebaseTracker> cipher) {
        this.module = appModule;
        this.cipher = cipher;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to u_2.b.
     */
    @Override
    public Object get() {
        ScreenTracker provideNetworkTracker = this.module.provideNetworkTracker(this.cipher.get());
        u_2.b(provideNetworkTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideNetworkTracker;
    }
}
