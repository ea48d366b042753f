package app.di;

public final class ProfileFactory implements w.c.c {
    public final AppModule module;

    public ProfileFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideUserProfile(module);
    }

    /**
     * Static so the value is reachable without a factory instance; it returns provideGson's
     * result.
     */
    public static d.g.d.j provideUserProfile(AppModule instance) {
        d.g.d.j result = instance.provideGson();
        d.g.b.e.w.u_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
