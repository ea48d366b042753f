package app.di;

public class ScreenSubcomponentProvider implements y.a.a {
    public final AppComponent component;

    public ScreenSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call builds a new ScreenSubcomponentImpl bound to this component.
        return component.new ScreenSubcomponentImpl();
    }
}
