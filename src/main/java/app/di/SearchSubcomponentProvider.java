package app.di;

import javax.inject.Provider;

public class SearchSubcomponentProvider implements Provider {
    public final AppComponent component;

    public SearchSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call returns a new SecureSelectionActivitySubcomponentBuilder bound to this component.
        return component.new SecureSelectionActivitySubcomponentBuilder(null);
    }
}
