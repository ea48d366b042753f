/*
 * Hands out HomeActivity subcomponent builders; each get creates a new builder bound to the stored
 * AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class HomeActivityBuilderProvider implements Provider {
    public final AppComponent factory;

    public HomeActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public Object get() {
        return this.factory.new HomeActivitySubcomponentBuilder(null);
    }
}
