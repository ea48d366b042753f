package app.di;

import javax.inject.Provider;

public class HomeGalleryFragmentBuilderProvider implements Provider {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeGalleryFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new ItemsFragment builder bound to this HomeActivity subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new ItemsFragmentSubcomponentBuilder(null);
    }
}
