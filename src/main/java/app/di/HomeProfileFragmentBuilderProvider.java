package app.di;

import javax.inject.Provider;

public class HomeProfileFragmentBuilderProvider implements Provider {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeProfileFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new TutorialFragment builder bound to this HomeActivity subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new TutorialFragmentSubcomponentBuilder(null);
    }
}
