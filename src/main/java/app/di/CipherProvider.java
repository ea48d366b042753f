package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.TabTracker;
import dagger.internal.Preconditions;

/**
 * Yields a TabTracker from provideTabTracker; firebaseTracker supplies a
 * FirebaseTracker.
 */
public final class CipherProvider implements Factory {
    public final Provider<FirebaseTracker> firebaseTracker;
    public final AppModule module;

    public CipherProvider(AppModule appModule, Provider<FirebaseTracker> firebaseTracker) {
        this.module = appModule;
        this.firebaseTracker = firebaseTracker;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        TabTracker provideTabTracker = this.module.provideTabTracker(this.firebaseTracker.get());
        Preconditions.checkNotNull(provideTabTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideTabTracker;
    }
}
