/*
 * Supplies an InterstitialAdManager that AppModule.provideAdLoader builds from the REApplication,
 * a PublisherInterstitialAd and the LocalCacheManager, each fetched from its provider on every
 * get(). TrackerFactory produces the PublisherInterstitialAd type that this factory consumes.
 */
package app.di;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.layout.LocalCacheManager;
import com.app.firebase.InterstitialAdManager;
import com.app.REApplication;

public final class LocatorFactory implements Factory {
    public final AppModule module;
    public final Provider<REApplication> provider;
    public final Provider<PublisherInterstitialAd> secondProvider;
    public final Provider<LocalCacheManager> thirdProvider;

    public LocatorFactory(AppModule module, Provider<REApplication> provider, Provider<PublisherInterstitialAd> secondProvider, Provider<LocalCacheManager> thirdProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // The arguments follow the module's parameter order: application, then ad, then cache
        // manager.
        InterstitialAdManager loader = module.provideAdLoader(provider.get(), secondProvider.get(), thirdProvider.get());
        // A null loader throws a NullPointerException here.
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
