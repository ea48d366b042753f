package app.di;

import javax.inject.Provider;
import app.di.AppComponent.ContentsActivitySubcomponentImpl;

public class TagSubcomponentProvider implements Provider {
    public final ContentsActivitySubcomponentImpl subcomponent;

    public TagSubcomponentProvider(ContentsActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new LabelSelectionFragmentSubcomponentBuilder tied to the given
        // ContentsActivitySubcomponentImpl instance.
        return subcomponent.new LabelSelectionFragmentSubcomponentBuilder(null);
    }
}
