package app.di;

public class LoginActivityBuilderProvider implements y.a.a {
    public final AppComponent factory;

    public LoginActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    /**
     * Each call returns a new LoginActivity builder bound to the stored AppComponent.
     */
    @Override
    public Object get() {
        return this.factory.new LoginActivitySubcomponentBuilder(null);
    }
}
