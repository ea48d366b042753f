package app.di;

import javax.inject.Provider;
import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class ViewSubcomponentProvider implements Provider {
    public final LoginActivitySubcomponentImpl subcomponent;

    public ViewSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new PinLoginFragmentSubcomponentBuilder tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new PinLoginFragmentSubcomponentBuilder(null);
    }
}
