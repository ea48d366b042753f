package app.di;

import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class ImageSubcomponentProvider implements y.a.a {
    public final LoginActivitySubcomponentImpl subcomponent;

    public ImageSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new ImageSubcomponentImpl tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new ImageSubcomponentImpl();
    }
}
