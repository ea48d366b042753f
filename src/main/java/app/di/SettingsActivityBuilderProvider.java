/*
 * Supplies SettingsActivity subcomponent builders; each get makes a fresh inner builder tied to
 * the AppComponent in factory, caching nothing.
 */
package app.di;

import javax.inject.Provider;

public class SettingsActivityBuilderProvider implements Provider {
    public final AppComponent factory;

    public SettingsActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public Object get() {
        return this.factory.new SettingsActivitySubcomponentBuilder(null);
    }
}
