package app.di;

import javax.inject.Provider;
import app.di.AppComponent.PinActivitySubcomponentImpl;

public class TokenSubcomponentProvider implements Provider {
    public final PinActivitySubcomponentImpl subcomponent;

    public TokenSubcomponentProvider(PinActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new LabelSelectionFragmentSubcomponentBuilder tied to the given
        // PinActivitySubcomponentImpl instance.
        return subcomponent.new LabelSelectionFragmentSubcomponentBuilder(null);
    }
}
