/*
 * Supplies a SearchTracker by handing the FirebaseTracker from provider to
 * AppModule.provideSearchTracker. No result is stored here, so the module decides whether callers
 * share one instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import app.analytics.SearchTracker;

public final class HelperFactory implements Factory {
    public final AppModule module;
    public final Provider<FirebaseTracker> provider;

    public HelperFactory(AppModule module, Provider<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideSearchTracker yields the SearchTracker here; the FirebaseTracker is fetched
        // from provider on each call.
        SearchTracker tracker = module.provideSearchTracker(provider.get());
        // A null from the module throws a NullPointerException with this message.
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
