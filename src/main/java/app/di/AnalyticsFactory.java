/*
 * Supplies a FirebaseAnalytics for injection by passing the REApplication from provider into
 * AppModule.provideFirebaseAnalytics on each get() call, and keeps nothing between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.app.REApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsFactory implements Factory {
    public final AppModule module;
    public final Provider<REApplication> provider;

    public AnalyticsFactory(AppModule module, Provider<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        FirebaseAnalytics analytics = module.provideFirebaseAnalytics(provider.get());
        // If the module returns null, this throws a NullPointerException with the given message,
        // so the caller never receives null.
        Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }
}
