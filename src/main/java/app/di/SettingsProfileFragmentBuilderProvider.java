package app.di;

import javax.inject.Provider;

public class SettingsProfileFragmentBuilderProvider implements Provider {
    public final AppComponent.SettingsActivitySubcomponentImpl factory;

    public SettingsProfileFragmentBuilderProvider(AppComponent.SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
        this.factory = settingsActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new SettingsFragment builder bound to the stored SettingsActivity
     * subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new SettingsFragmentSubcomponentBuilder(null);
    }
}
