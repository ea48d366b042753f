package app.di;

import d.g.b.e.w.u_2;

/**
 * Needs only the module, and returns the u.x.i.f value from providePagedListConfig.
 */
public final class ExoPlayerProvider implements w.c.c {
    public final AppModule module;

    public ExoPlayerProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        u.x.i.f providePagedListConfig = this.module.providePagedListConfig();
        u_2.b(providePagedListConfig, "Cannot return null from a non-@Nullable @Provides method");
        return providePagedListConfig;
    }
}
