package app.di;

import javax.inject.Provider;
import app.di.AppComponent.LoginActivitySubcomponentImpl;

public class ImageSubcomponentProvider implements Provider {
    public final LoginActivitySubcomponentImpl subcomponent;

    public ImageSubcomponentProvider(LoginActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new FingerPrintLoginFragmentSubcomponentBuilder tied to the given
        // LoginActivitySubcomponentImpl instance.
        return subcomponent.new FingerPrintLoginFragmentSubcomponentBuilder(null);
    }
}
