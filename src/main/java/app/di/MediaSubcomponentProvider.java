package app.di;

import javax.inject.Provider;
import app.di.AppComponent.PinActivitySubcomponentImpl;

public class MediaSubcomponentProvider implements Provider {
    public final PinActivitySubcomponentImpl subcomponent;

    public MediaSubcomponentProvider(PinActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new VideoAndImageFragmentSubcomponentBuilder tied to the given
        // PinActivitySubcomponentImpl instance.
        return subcomponent.new VideoAndImageFragmentSubcomponentBuilder(null);
    }
}
