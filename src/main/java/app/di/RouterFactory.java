package app.di;

import app.config.remote.store.ConfigStore;

public final class RouterFactory implements w.c.c {
    public final AppModule module;

    public RouterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // No dependencies; provideConfigStore is called again on each get() call.
        ConfigStore store = module.provideConfigStore();
        d.g.b.e.w.u_2.b(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
