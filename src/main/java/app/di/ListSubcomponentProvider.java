package app.di;

public class ListSubcomponentProvider implements y.a.a {
    public final AppComponent component;

    public ListSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call returns a new ListSubcomponentImpl bound to this component.
        return component.new ListSubcomponentImpl();
    }
}
