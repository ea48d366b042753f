/*
 * Makes FilesFragment subcomponent builders; each get returns a new inner builder whose enclosing
 * instance is the stored SecureSelectionActivity subcomponent, and nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class SecureSelectionFilesFragmentBuilderProvider implements Provider {
    public final AppComponent.SecureSelectionActivitySubcomponentImpl factory;

    public SecureSelectionFilesFragmentBuilderProvider(AppComponent.SecureSelectionActivitySubcomponentImpl secureSelectionActivitySubcomponentImpl) {
        this.factory = secureSelectionActivitySubcomponentImpl;
    }

    @Override
    public Object get() {
        return this.factory.new FilesFragmentSubcomponentBuilder(null);
    }
}
