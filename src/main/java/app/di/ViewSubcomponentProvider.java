package app.di;

import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class ViewSubcomponentProvider implements y.a.a {
    public final LoginActivitySubcomponentImpl subcomponent;

    public ViewSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new ViewSubcomponentImpl tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new ViewSubcomponentImpl();
    }
}
