/*
 * Supplies a PublisherInterstitialAd from AppModule.provideInterstitialAd, using the REApplication
 * from provider. LocatorFactory consumes this type to build its InterstitialAdManager.
 */
package app.di;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.app.REApplication;

public final class TrackerFactory implements Factory {
    public final AppModule module;
    public final Provider<REApplication> provider;

    public TrackerFactory(AppModule module, Provider<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        PublisherInterstitialAd ad = module.provideInterstitialAd(provider.get());
        // A null ad throws a NullPointerException here instead of being injected.
        Preconditions.checkNotNull(ad, "Cannot return null from a non-@Nullable @Provides method");
        return ad;
    }
}
