/*
 * Returns a new HomeFragment subcomponent builder on every get, bound to the stored HomeActivity
 * subcomponent, the same builder type HomeFragmentBuilderProvider makes.
 */
package app.di;

import javax.inject.Provider;

public class HomeModelFragmentBuilderProvider implements Provider {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeModelFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    @Override
    public Object get() {
        return this.factory.new HomeFragmentSubcomponentBuilder(null);
    }
}
