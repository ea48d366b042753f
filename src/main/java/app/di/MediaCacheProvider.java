package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.EventTracker;
import dagger.internal.Preconditions;

/**
 * Yields a EventTracker from provideNetworkTracker; despite its name, cipher supplies a
 * FirebaseTracker.
 */
public final class MediaCacheProvider implements Factory {
    public final Provider<FirebaseTracker> cipher;
    public final AppModule module;

    public MediaCacheProvider(AppModule appModule, Provider<FirebaseTracker> cipher) {
        this.module = appModule;
        this.cipher = cipher;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        EventTracker provideNetworkTracker = this.module.provideNetworkTracker(this.cipher.get());
        Preconditions.checkNotNull(provideNetworkTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideNetworkTracker;
    }
}
