package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.LongPressTracker;
import dagger.internal.Preconditions;

/**
 * Yields a LongPressTracker; despite its name, the retrofit field supplies a FirebaseTracker.
 */
public final class ApiServiceProvider implements Factory {
    public final Provider<FirebaseTracker> retrofit;
    public final AppModule module;

    public ApiServiceProvider(AppModule appModule, Provider<FirebaseTracker> retrofit) {
        this.module = appModule;
        this.retrofit = retrofit;
    }

    /**
     * Fetches the FirebaseTracker again on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        LongPressTracker provideActionTracker = this.module.provideActionTracker(this.retrofit.get());
        Preconditions.checkNotNull(provideActionTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideActionTracker;
    }
}
