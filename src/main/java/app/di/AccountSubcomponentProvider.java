package app.di;

import app.di.AppComponent.AboutActivitySubcomponentImpl;

public class AccountSubcomponentProvider implements y.a.a {
    public final AboutActivitySubcomponentImpl subcomponent;

    public AccountSubcomponentProvider(AboutActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new AccountSubcomponentImpl tied to the given
        // AboutActivitySubcomponentImpl instance.
        return subcomponent.new AccountSubcomponentImpl();
    }
}
