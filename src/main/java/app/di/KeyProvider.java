package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.ScreenTracker;
import dagger.internal.Preconditions;

/**
 * Yields a ScreenTracker from provideAuthTracker; despite its name, the cipher field supplies a
 * FirebaseTracker.
 */
public final class KeyProvider implements Factory {
    public final Provider<FirebaseTracker> cipher;
    public final AppModule module;

    public KeyProvider(AppModule appModule, Provider<FirebaseTracker> cipher) {
        this.module = appModule;
        this.cipher = cipher;
    }

    /**
     * Fetches the FirebaseTracker on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        ScreenTracker provideAuthTracker = this.module.provideAuthTracker(this.cipher.get());
        Preconditions.checkNotNull(provideAuthTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideAuthTracker;
    }
}
