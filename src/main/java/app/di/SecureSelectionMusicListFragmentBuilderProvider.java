/*
 * Makes MusicListFragment subcomponent builders; each get returns a new inner builder whose
 * enclosing instance is the stored SecureSelectionActivity subcomponent, and nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class SecureSelectionMusicListFragmentBuilderProvider implements Provider {
    public final AppComponent.SecureSelectionActivitySubcomponentImpl factory;

    public SecureSelectionMusicListFragmentBuilderProvider(AppComponent.SecureSelectionActivitySubcomponentImpl secureSelectionActivitySubcomponentImpl) {
        this.factory = secureSelectionActivitySubcomponentImpl;
    }

    @Override
    public Object get() {
        return this.factory.new MusicListFragmentSubcomponentBuilder(null);
    }
}
