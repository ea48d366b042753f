package app.di;

import javax.inject.Provider;
import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class LabelSubcomponentProvider implements Provider {
    public final LoginActivitySubcomponentImpl subcomponent;

    public LabelSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new SignupFragmentSubcomponentBuilder tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new SignupFragmentSubcomponentBuilder(null);
    }
}
