package app.di;

import javax.inject.Provider;
import app.di.AppComponent.PinActivitySubcomponentImpl;

public class PhotoSubcomponentProvider implements Provider {
    public final PinActivitySubcomponentImpl subcomponent;

    public PhotoSubcomponentProvider(PinActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new ContentsFragmentSubcomponentBuilder tied to the given
        // PinActivitySubcomponentImpl instance.
        return subcomponent.new ContentsFragmentSubcomponentBuilder(null);
    }
}
