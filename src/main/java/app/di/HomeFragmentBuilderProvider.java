package app.di;

public class HomeFragmentBuilderProvider implements y.a.a {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new HomeFragment builder bound to this HomeActivity subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new HomeFragmentSubcomponentBuilder(null);
    }
}
