package app.di;

import app.layout.LayoutManagerFactory;
import com.app.REApplication;
import d.g.b.e.w.u_2;

/**
 * Whatever the class name suggests, this yields a LayoutManagerFactory that the module builds from
 * the application.
 */
public final class PreferencesProvider implements w.c.c {
    public final y.a.a<REApplication> application;
    public final AppModule module;

    public PreferencesProvider(AppModule appModule, y.a.a<REApplication> application) {
        this.module = appModule;
        this.application = application;
    }

    /**
     * Reads the application on every call and passes the result to u_2.b.
     */
    @Override
    public Object get() {
        LayoutManagerFactory provideAppSettings = this.module.provideAppSettings(this.application.get());
        u_2.b(provideAppSettings, "Cannot return null from a non-@Nullable @Provides method");
        return provideAppSettings;
    }
}
