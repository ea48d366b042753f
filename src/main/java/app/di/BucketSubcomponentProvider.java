package app.di;

import javax.inject.Provider;
import app.di.AppComponent.ContentsActivitySubcomponentImpl;

public class BucketSubcomponentProvider implements Provider {
    public final ContentsActivitySubcomponentImpl subcomponent;

    public BucketSubcomponentProvider(ContentsActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new VideoAndImageFragmentSubcomponentBuilder tied to the given
        // ContentsActivitySubcomponentImpl instance.
        return subcomponent.new VideoAndImageFragmentSubcomponentBuilder(null);
    }
}
