/*
 * Supplies a ViewHolderFactory from AppModule.provideViewHolderFactory and holds only the module
 * reference.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.gallery.model.ViewHolderFactory;

public final class RouterFactory implements Factory {
    public final AppModule module;

    public RouterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // No dependencies; provideViewHolderFactory is called again on each get() call.
        ViewHolderFactory store = module.provideViewHolderFactory();
        // A null result throws a NullPointerException with this message, so injection never
        // receives a null ViewHolderFactory.
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
