/*
 * Hands out AboutActivity subcomponent builders; each get creates a new builder bound to the
 * stored AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class AboutActivityBuilderProvider implements Provider {
    public final AppComponent factory;

    public AboutActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public Object get() {
        return this.factory.new AboutActivitySubcomponentBuilder(null);
    }
}
