package app.di;

public class HomeMusicListFragmentBuilderProvider implements y.a.a {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeMusicListFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new MusicListFragment builder bound to this HomeActivity subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new MusicListFragmentSubcomponentBuilder(null);
    }
}
