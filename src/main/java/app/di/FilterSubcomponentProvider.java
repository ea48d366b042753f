package app.di;

import javax.inject.Provider;
import app.di.AppComponent.PinActivitySubcomponentImpl;

public class FilterSubcomponentProvider implements Provider {
    public final PinActivitySubcomponentImpl subcomponent;

    public FilterSubcomponentProvider(PinActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new MusicListFragmentSubcomponentBuilder tied to the given
        // PinActivitySubcomponentImpl instance.
        return subcomponent.new MusicListFragmentSubcomponentBuilder(null);
    }
}
