/*
 * Supplies BucketItemsActivity subcomponent builders; each get makes a fresh inner builder tied to
 * the AppComponent in factory, caching nothing.
 */
package app.di;

import javax.inject.Provider;

public class BucketItemsActivityBuilderProvider implements Provider {
    public final AppComponent factory;

    public BucketItemsActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    @Override
    public Object get() {
        return this.factory.new BucketItemsActivitySubcomponentBuilder(null);
    }
}
