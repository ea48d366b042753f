/*
 * Hands out LoginActivity subcomponent builders; each get creates a new builder bound to the
 * stored AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class LoginActivityBuilderProvider implements Provider {
    public final AppComponent factory;

    public LoginActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public Object get() {
        return this.factory.new LoginActivitySubcomponentBuilder(null);
    }
}
