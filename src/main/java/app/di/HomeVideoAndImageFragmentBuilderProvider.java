package app.di;

import javax.inject.Provider;

public class HomeVideoAndImageFragmentBuilderProvider implements Provider {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeVideoAndImageFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new SplashFragment builder bound to this HomeActivity
     * subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new SplashFragmentSubcomponentBuilder(null);
    }
}
