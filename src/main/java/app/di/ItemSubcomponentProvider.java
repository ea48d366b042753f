package app.di;

import javax.inject.Provider;
import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class ItemSubcomponentProvider implements Provider {
    public final LoginActivitySubcomponentImpl subcomponent;

    public ItemSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new EmailLoginFragmentSubcomponentBuilder tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new EmailLoginFragmentSubcomponentBuilder(null);
    }
}
