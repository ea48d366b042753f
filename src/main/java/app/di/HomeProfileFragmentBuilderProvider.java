package app.di;

public class HomeProfileFragmentBuilderProvider implements y.a.a {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeProfileFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new ProfileFragment builder bound to this HomeActivity subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new ProfileFragmentSubcomponentBuilder(null);
    }
}
