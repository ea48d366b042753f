package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.ShareTracker;
import app.analytics.FirebaseTracker;
import dagger.internal.Preconditions;

/**
 * Yields a ShareTracker from provideShareTracker; firebaseTracker supplies a
 * FirebaseTracker.
 */
public final class SecureStoreProvider implements Factory {
    public final Provider<FirebaseTracker> firebaseTracker;
    public final AppModule module;

    public SecureStoreProvider(AppModule appModule, Provider<FirebaseTracker> firebaseTracker) {
        this.module = appModule;
        this.firebaseTracker = firebaseTracker;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        ShareTracker provideShareTracker = this.module.provideShareTracker(this.firebaseTracker.get());
        Preconditions.checkNotNull(provideShareTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideShareTracker;
    }
}
