package app.di;

import javax.inject.Provider;
import app.di.AppComponent.ContentsActivitySubcomponentImpl;

public class ImportSubcomponentProvider implements Provider {
    public final ContentsActivitySubcomponentImpl subcomponent;

    public ImportSubcomponentProvider(ContentsActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new FilesFragmentSubcomponentBuilder tied to the given
        // ContentsActivitySubcomponentImpl instance.
        return subcomponent.new FilesFragmentSubcomponentBuilder(null);
    }
}
