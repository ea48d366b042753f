/*
 * Hands out PinActivity subcomponent builders; each get creates a new builder bound to the stored
 * AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class PinActivityBuilderProvider implements Provider {
    public final AppComponent factory;

    public PinActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public Object get() {
        return this.factory.new PinActivitySubcomponentBuilder(null);
    }
}
