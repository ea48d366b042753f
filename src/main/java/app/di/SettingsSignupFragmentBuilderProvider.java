package app.di;

import javax.inject.Provider;

public class SettingsSignupFragmentBuilderProvider implements Provider {
    public final AppComponent.SettingsActivitySubcomponentImpl factory;

    public SettingsSignupFragmentBuilderProvider(AppComponent.SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
        this.factory = settingsActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new ChangePinFragment builder bound to the stored SettingsActivity
     * subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new ChangePinFragmentSubcomponentBuilder(null);
    }
}
