/*
 * Adapts a FirebaseTracker into a LabelAnalytics for injection. It fetches the tracker from
 * provider and calls AppModule.provideLabelAnalytics on every get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics2.LabelAnalytics;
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
        // provideLabelAnalytics wraps the FirebaseTracker from provider into a LabelAnalytics;
        // nothing is kept between calls.
        LabelAnalytics tracker = module.provideLabelAnalytics(provider.get());
        // If the module returns null, this throws a NullPointerException instead of passing null
        // on to the injection site.
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
