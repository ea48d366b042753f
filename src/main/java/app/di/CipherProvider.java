package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.TabTracker;
import dagger.internal.Preconditions;

/**
 * Yields a TabTracker from provideSessionTracker; despite its name, keyStore supplies a
 * FirebaseTracker.
 */
public final class CipherProvider implements Factory {
    public final Provider<FirebaseTracker> keyStore;
    public final AppModule module;

    public CipherProvider(AppModule appModule, Provider<FirebaseTracker> keyStore) {
        this.module = appModule;
        this.keyStore = keyStore;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        TabTracker provideSessionTracker = this.module.provideSessionTracker(this.keyStore.get());
        Preconditions.checkNotNull(provideSessionTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideSessionTracker;
    }
}
