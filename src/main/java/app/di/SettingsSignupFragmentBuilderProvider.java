package app.di;

public class SettingsSignupFragmentBuilderProvider implements y.a.a {
    public final AppComponent.SettingsActivitySubcomponentImpl factory;

    public SettingsSignupFragmentBuilderProvider(AppComponent.SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
        this.factory = settingsActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new SignupFragment builder bound to the stored SettingsActivity
     * subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new SignupFragmentSubcomponentBuilder(null);
    }
}
