package app.di;

import javax.inject.Provider;
import app.di.AppComponent.AboutActivitySubcomponentImpl;

public class AccountSubcomponentProvider implements Provider {
    public final AboutActivitySubcomponentImpl subcomponent;

    public AccountSubcomponentProvider(AboutActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new AboutFragmentSubcomponentBuilder tied to the given
        // AboutActivitySubcomponentImpl instance.
        return subcomponent.new AboutFragmentSubcomponentBuilder(null);
    }
}
