/*
 * Creates PinLoginFragment subcomponent builders; each get returns a new inner builder whose
 * enclosing instance is the stored SettingsActivity subcomponent, caching nothing.
 */
package app.di;

import javax.inject.Provider;

public class SettingsPinLoginFragmentBuilderProvider implements Provider {
    public final AppComponent.SettingsActivitySubcomponentImpl factory;

    public SettingsPinLoginFragmentBuilderProvider(AppComponent.SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
        this.factory = settingsActivitySubcomponentImpl;
    }

    @Override
    public Object get() {
        return this.factory.new PinLoginFragmentSubcomponentBuilder(null);
    }
}
