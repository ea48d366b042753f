package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.analytics.AppEventTracker;
import app.analytics.FirebaseTracker;

public final class ConverterFactory implements Factory {
    public final AppModule module;
    public final Provider<FirebaseTracker> provider;

    public ConverterFactory(AppModule module, Provider<FirebaseTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideEventTracker wraps the FirebaseTracker from provider into an AppEventTracker;
        // nothing is kept between calls.
        AppEventTracker tracker = module.provideEventTracker(provider.get());
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
