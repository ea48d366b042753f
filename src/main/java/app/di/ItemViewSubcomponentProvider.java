package app.di;

import javax.inject.Provider;
import app.di.AppComponent.PinActivitySubcomponentImpl;

public class ItemViewSubcomponentProvider implements Provider {
    public final PinActivitySubcomponentImpl subcomponent;

    public ItemViewSubcomponentProvider(PinActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new FilesFragmentSubcomponentBuilder tied to the given
        // PinActivitySubcomponentImpl instance.
        return subcomponent.new FilesFragmentSubcomponentBuilder(null);
    }
}
