package app.di;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.FirebaseTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;

/**
 * Builds the FirebaseTracker type that several tracker providers here take, from FirebaseAnalytics
 * and a MixpanelAPI value.
 */
public final class FirebaseTrackerProvider implements Factory {
    public final Provider<MixpanelAPI> mixpanelApi;
    public final Provider<FirebaseAnalytics> firebaseAnalytics;
    public final AppModule module;

    public FirebaseTrackerProvider(AppModule appModule, Provider<FirebaseAnalytics> firebaseAnalytics, Provider<MixpanelAPI> mixpanelApi) {
        this.module = appModule;
        this.firebaseAnalytics = firebaseAnalytics;
        this.mixpanelApi = mixpanelApi;
    }

    /**
     * firebaseAnalytics is read before mixpanelApi, matching provideFirebaseTracker's
     * parameter order.
     */
    @Override
    public Object get() {
        FirebaseTracker provideFirebaseTracker = this.module.provideFirebaseTracker(this.firebaseAnalytics.get(), this.mixpanelApi.get());
        Preconditions.checkNotNull(provideFirebaseTracker, "Cannot return null from a non-@Nullable @Provides method");
        return provideFirebaseTracker;
    }
}
