package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.ShareTracker;
import app.analytics.FirebaseTracker;
import dagger.internal.Preconditions;

/**
 * Yields a ShareTracker from provideReportTracker; despite its name, keyStore supplies a
 * FirebaseTracker.
 */
public final class SecureStoreProvider implements Factory {
    public final Provider<FirebaseTracker> keyStore;
    public final AppModule module;

    public SecureStoreProvider(AppModule appModule, Provider<FirebaseTracker> keyStore) {
        this.module = appModule;
        this.keyStore = keyStore;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        ShareTracker provideReportTracker = this.module.provideReportTracker(this.keyStore.get());
        Preconditions.checkNotNull(provideReportTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideReportTracker;
    }
}
