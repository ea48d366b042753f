package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.LongPressTracker;
import dagger.internal.Preconditions;

/**
 * Yields a LongPressTracker; the firebaseTracker field supplies a FirebaseTracker.
 */
public final class ApiServiceProvider implements Factory {
    public final Provider<FirebaseTracker> firebaseTracker;
    public final AppModule module;

    public ApiServiceProvider(AppModule appModule, Provider<FirebaseTracker> firebaseTracker) {
        this.module = appModule;
        this.firebaseTracker = firebaseTracker;
    }

    /**
     * Fetches the FirebaseTracker again on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        LongPressTracker provideLongPressTracker = this.module.provideLongPressTracker(this.firebaseTracker.get());
        Preconditions.checkNotNull(provideLongPressTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideLongPressTracker;
    }
}
