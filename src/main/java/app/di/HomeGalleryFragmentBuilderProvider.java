package app.di;

public class HomeGalleryFragmentBuilderProvider implements y.a.a {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeGalleryFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new GalleryFragment builder bound to this HomeActivity subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new GalleryFragmentSubcomponentBuilder(null);
    }
}
