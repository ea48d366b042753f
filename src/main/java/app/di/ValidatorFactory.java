/*
 * Supplies an AppTracker by wrapping the FirebaseTracker from provider through
 * AppModule.provideAppTracker. It is one of several factories that derive tracker types from
 * FirebaseTracker.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AppTracker;
import app.analytics.FirebaseTracker;

public final class ValidatorFactory implements Factory {
    public final AppModule module;
    public final Provider<FirebaseTracker> provider;

    public ValidatorFactory(AppModule module, Provider<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideAppTracker yields the AppTracker here; the FirebaseTracker is fetched from
        // provider on each call.
        AppTracker tracker = module.provideAppTracker(provider.get());
        // A null AppTracker throws a NullPointerException with this message.
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
