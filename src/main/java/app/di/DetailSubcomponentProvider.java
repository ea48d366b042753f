package app.di;

import javax.inject.Provider;
import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class DetailSubcomponentProvider implements Provider {
    public final LoginActivitySubcomponentImpl subcomponent;

    public DetailSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new LoginFragmentSubcomponentBuilder tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new LoginFragmentSubcomponentBuilder(null);
    }
}
