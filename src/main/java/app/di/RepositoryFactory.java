/*
 * Supplies an InAppTracker by wrapping the FirebaseTracker from provider through
 * AppModule.provideInAppTracker on each get(). The class keeps only the module and the provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.label.tracking.InAppTracker;

public final class RepositoryFactory implements Factory {
    public final AppModule module;
    public final Provider<FirebaseTracker> provider;

    public RepositoryFactory(AppModule module, Provider<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        InAppTracker tracker = module.provideInAppTracker(provider.get());
        // A null tracker throws a NullPointerException here.
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
