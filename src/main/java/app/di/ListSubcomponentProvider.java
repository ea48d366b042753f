package app.di;

import javax.inject.Provider;

public class ListSubcomponentProvider implements Provider {
    public final AppComponent component;

    public ListSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call returns a new ItemsActivitySubcomponentBuilder bound to this component.
        return component.new ItemsActivitySubcomponentBuilder(null);
    }
}
