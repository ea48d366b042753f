package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.ScreenTracker;
import dagger.internal.Preconditions;

/**
 * Yields a ScreenTracker from provideScreenTracker; the firebaseTracker field supplies a
 * FirebaseTracker.
 */
public final class KeyProvider implements Factory {
    public final Provider<FirebaseTracker> firebaseTracker;
    public final AppModule module;

    public KeyProvider(AppModule appModule, Provider<FirebaseTracker> firebaseTracker) {
        this.module = appModule;
        this.firebaseTracker = firebaseTracker;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        ScreenTracker provideScreenTracker = this.module.provideScreenTracker(this.firebaseTracker.get());
        Preconditions.checkNotNull(provideScreenTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideScreenTracker;
    }
}
