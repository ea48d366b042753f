package app.di;

import app.di.AppComponent.ContentsActivitySubcomponentImpl;

public class TagSubcomponentProvider implements y.a.a {
    public final ContentsActivitySubcomponentImpl subcomponent;

    public TagSubcomponentProvider(ContentsActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new TagSubcomponentImpl tied to the given
        // ContentsActivitySubcomponentImpl instance.
        return subcomponent.new TagSubcomponentImpl();
    }
}
