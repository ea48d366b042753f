package app.di;

import javax.inject.Provider;
import app.di.AppComponent.ContentsActivitySubcomponentImpl;

public class CacheSubcomponentProvider implements Provider {
    public final ContentsActivitySubcomponentImpl subcomponent;

    public CacheSubcomponentProvider(ContentsActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new ContentsFragmentSubcomponentBuilder tied to the given
        // ContentsActivitySubcomponentImpl instance.
        return subcomponent.new ContentsFragmentSubcomponentBuilder(null);
    }
}
