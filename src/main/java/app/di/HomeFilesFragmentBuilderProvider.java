package app.di;

import javax.inject.Provider;

public class HomeFilesFragmentBuilderProvider implements Provider {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeFilesFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new SecuredFragment builder bound to this HomeActivity subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new SecuredFragmentSubcomponentBuilder(null);
    }
}
