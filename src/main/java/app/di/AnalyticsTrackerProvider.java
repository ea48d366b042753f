package app.di;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.app.REApplication;
import dagger.internal.Preconditions;

/**
 * Produces the MixpanelAPI value that the module's provideMixpanelApi builds from the application.
 */
public final class AnalyticsTrackerProvider implements Factory {
    public final Provider<REApplication> application;
    public final AppModule module;

    public AnalyticsTrackerProvider(AppModule appModule, Provider<REApplication> application) {
        this.module = appModule;
        this.application = application;
    }

    /**
     * Reads the application on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        MixpanelAPI provideMixpanelApi = this.module.provideMixpanelApi(this.application.get());
        Preconditions.checkNotNull(provideMixpanelApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMixpanelApi;
    }
}
