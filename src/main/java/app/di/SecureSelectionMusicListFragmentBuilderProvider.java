package app.di;

public class SecureSelectionMusicListFragmentBuilderProvider implements y.a.a {
    public final AppComponent.SecureSelectionActivitySubcomponentImpl factory;

    public SecureSelectionMusicListFragmentBuilderProvider(AppComponent.SecureSelectionActivitySubcomponentImpl secureSelectionActivitySubcomponentImpl) {
        this.factory = secureSelectionActivitySubcomponentImpl;
    }

    /**
     * Each call returns a new MusicListFragment builder bound to this SecureSelectionActivity
     * subcomponent instance.
     */
    @Override
    public Object get() {
        return this.factory.new MusicListFragmentSubcomponentBuilder(null);
    }
}
