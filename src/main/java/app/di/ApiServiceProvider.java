package app.di;

import app.analytics.FirebaseTracker;
import app.analytics.LongPressTracker;
import d.g.b.e.w.u_2;

/**
 * Yields a LongPressTracker; despite its name, the retrofit field supplies a FirebaseTracker.
 */
public final class ApiServiceProvider implements w.c.c {
    public final y.a.a<FirebaseTracker> retrofit;
    public final AppModule module;

    public ApiServiceProvider(AppModule appModule, y.a.a<FirebaseTracker> retrofit) {
        this.module = appModule;
        this.retrofit = retrofit;
    }

    /**
     * Fetches the FirebaseTracker again on every call and passes the result to u_2.b.
     */
    @Override
    public Object get() {
        LongPressTracker provideActionTracker = this.module.provideActionTracker(this.retrofit.get());
        u_2.b(provideActionTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideActionTracker;
    }
}
