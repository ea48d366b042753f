package app.di;

import app.layout.LocalCacheManager;
import app.services.AdLoader;
import com.app.REApplication;

public final class LocatorFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<REApplication> provider;
    /**
     * Same type that TrackerFactory returns.
     */
    public final y.a.a<d.g.b.d.a.p.d_2> secondProvider;
    public final y.a.a<LocalCacheManager> thirdProvider;

    public LocatorFactory(AppModule module, y.a.a<REApplication> provider, y.a.a<d.g.b.d.a.p.d_2> secondProvider, y.a.a<LocalCacheManager> thirdProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // Fetched left to right, REApplication first and LocalCacheManager last, on every call
        // before provideAdLoader runs.
        AdLoader loader = module.provideAdLoader(provider.get(), secondProvider.get(), thirdProvider.get());
        d.g.b.e.w.u_2.b(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
