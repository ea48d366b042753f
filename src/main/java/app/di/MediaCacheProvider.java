package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.EventTracker;
import dagger.internal.Preconditions;

/**
 * Yields a EventTracker from provideEventTracker; firebaseTracker supplies a
 * FirebaseTracker.
 */
public final class MediaCacheProvider implements Factory {
    public final Provider<FirebaseTracker> firebaseTracker;
    public final AppModule module;

    public MediaCacheProvider(AppModule appModule, Provider<FirebaseTracker> firebaseTracker) {
        this.module = appModule;
        this.firebaseTracker = firebaseTracker;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        EventTracker provideEventTracker = this.module.provideEventTracker(this.firebaseTracker.get());
        Preconditions.checkNotNull(provideEventTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideEventTracker;
    }
}
