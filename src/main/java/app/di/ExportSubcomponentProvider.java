package app.di;

import javax.inject.Provider;
import app.di.AppComponent.PinActivitySubcomponentImpl;

public class ExportSubcomponentProvider implements Provider {
    public final PinActivitySubcomponentImpl subcomponent;

    public ExportSubcomponentProvider(PinActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new PinLoginFragmentSubcomponentBuilder tied to the given
        // PinActivitySubcomponentImpl instance.
        return subcomponent.new PinLoginFragmentSubcomponentBuilder(null);
    }
}
