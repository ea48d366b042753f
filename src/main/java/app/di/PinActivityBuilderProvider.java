package app.di;

public class PinActivityBuilderProvider implements y.a.a {
    public final AppComponent factory;

    public PinActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    /**
     * Each call returns a new PinActivity builder bound to the stored AppComponent.
     */
    @Override
    public Object get() {
        return this.factory.new PinActivitySubcomponentBuilder(null);
    }
}
