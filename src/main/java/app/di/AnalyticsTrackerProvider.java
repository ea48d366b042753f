package app.di;

import com.app.REApplication;
import d.g.b.e.w.u_2;

/**
 * Produces the d.h.a.f.q_2 value that the module's provideMixpanelApi builds from the application.
 */
public final class AnalyticsTrackerProvider implements w.c.c {
    public final y.a.a<REApplication> application;
    public final AppModule module;

    public AnalyticsTrackerProvider(AppModule appModule, y.a.a<REApplication> application) {
        this.module = appModule;
        this.application = application;
    }

    /**
     * Reads the application on every call and passes the result to u_2.b.
     */
    @Override
    public Object get() {
        d.h.a.f.q_2 provideMixpanelApi = this.module.provideMixpanelApi(this.application.get());
        u_2.b(provideMixpanelApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMixpanelApi;
    }
}
