package app.di;

import app.di.AppComponent.ContentsActivitySubcomponentImpl;

public class BucketSubcomponentProvider implements y.a.a {
    public final ContentsActivitySubcomponentImpl subcomponent;

    public BucketSubcomponentProvider(ContentsActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new BucketSubcomponentImpl tied to the given
        // ContentsActivitySubcomponentImpl instance.
        return subcomponent.new BucketSubcomponentImpl();
    }
}
