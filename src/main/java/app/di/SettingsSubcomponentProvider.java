package app.di;

import javax.inject.Provider;
import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class SettingsSubcomponentProvider implements Provider {
    public final LoginActivitySubcomponentImpl subcomponent;

    public SettingsSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new PermissionsGrantFragmentSubcomponentBuilder tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new PermissionsGrantFragmentSubcomponentBuilder(null);
    }
}
