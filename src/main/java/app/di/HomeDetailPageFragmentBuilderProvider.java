/*
 * Creates DetailPageFragment subcomponent builders under the HomeActivity subcomponent; each get
 * returns a new inner builder whose enclosing instance is that subcomponent.
 */
package app.di;

import javax.inject.Provider;

public class HomeDetailPageFragmentBuilderProvider implements Provider {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeDetailPageFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    @Override
    public Object get() {
        return this.factory.new DetailPageFragmentSubcomponentBuilder(null);
    }
}
