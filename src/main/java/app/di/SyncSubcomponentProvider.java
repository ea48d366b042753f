package app.di;

import javax.inject.Provider;
import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class SyncSubcomponentProvider implements Provider {
    public final LoginActivitySubcomponentImpl subcomponent;

    public SyncSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new ForgotPasswordFragmentSubcomponentBuilder tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new ForgotPasswordFragmentSubcomponentBuilder(null);
    }
}
