package app.di;

import app.analytics.FirebaseTracker;
import app.analytics.LabelTracker;
import d.g.b.e.w.u_2;

/**
 * Yields a LabelTracker from provideSessionTracker; despite its name, keyStore supplies a
 * FirebaseTracker.
 */
public final class CipherProvider implements w.c.c {
    public final y.a.a<FirebaseTracker> keyStore;
    public final AppModule module;

    public CipherProvider(AppModule appModule, y.a.a<FirebaseTracker> keyStore) {
        this.module = appModule;
        this.keyStore = keyStore;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to u_2.b.
     */
    @Override
    public Object get() {
        LabelTracker provideSessionTracker = this.module.provideSessionTracker(this.keyStore.get());
        u_2.b(provideSessionTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideSessionTracker;
    }
}
