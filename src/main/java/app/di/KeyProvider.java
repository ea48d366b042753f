package app.di;

import app.analytics.FirebaseTracker;
import app.analytics.TabTracker;
import d.g.b.e.w.u_2;

/**
 * Yields a TabTracker from provideAuthTracker; despite its name, the cipher field supplies a
 * FirebaseTracker.
 */
public final class KeyProvider implements w.c.c {
    public final y.a.a<FirebaseTracker> cipher;
    public final AppModule module;

    public KeyProvider(AppModule appModule, y.a.a<FirebaseTracker> cipher) {
        this.module = appModule;
        this.cipher = cipher;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to u_2.b.
     */
    @Override
    public Object get() {
        TabTracker provideAuthTracker = this.module.provideAuthTracker(this.cipher.get());
        u_2.b(provideAuthTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideAuthTracker;
    }
}
