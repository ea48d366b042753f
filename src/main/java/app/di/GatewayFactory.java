/*
 * Turns a FirebaseTracker into a LabelTracker for injection through AppModule.provideLabelTracker.
 * HelperFactory, RepositoryFactory and ValidatorFactory take the same FirebaseTracker input and
 * wrap it into other tracker types.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.LabelTracker;

public final class GatewayFactory implements Factory {
    public final AppModule module;
    public final Provider<FirebaseTracker> provider;

    public GatewayFactory(AppModule module, Provider<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideLabelTracker yields the LabelTracker here; the FirebaseTracker is fetched
        // from provider on every call.
        LabelTracker tracker = module.provideLabelTracker(provider.get());
        // A null LabelTracker throws a NullPointerException instead of being injected.
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
