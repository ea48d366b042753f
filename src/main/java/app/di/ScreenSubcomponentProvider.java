package app.di;

import javax.inject.Provider;

public class ScreenSubcomponentProvider implements Provider {
    public final AppComponent component;

    public ScreenSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call builds a new HomeActivitySubcomponentBuilder bound to this component.
        return component.new HomeActivitySubcomponentBuilder(null);
    }
}
