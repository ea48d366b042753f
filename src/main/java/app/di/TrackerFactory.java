package app.di;

import com.app.REApplication;

public final class TrackerFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<REApplication> provider;

    public TrackerFactory(AppModule module, y.a.a<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideInterstitialAd runs on every call; LocatorFactory takes this same type as its
        // second dependency.
        d.g.b.d.a.p.d_2 ad = module.provideInterstitialAd(provider.get());
        d.g.b.e.w.u_2.b(ad, "Cannot return null from a non-@Nullable @Provides method");
        return ad;
    }
}
