package app.di;

import javax.inject.Provider;

public class FolderSubcomponentProvider implements Provider {
    public final AppComponent component;

    public FolderSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call returns a new ContentsActivitySubcomponentBuilder bound to this component.
        return component.new ContentsActivitySubcomponentBuilder(null);
    }
}
