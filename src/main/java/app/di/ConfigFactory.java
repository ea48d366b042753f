/*
 * Supplies a QueryFactory from AppModule.provideGalleryMetadataFactory, which takes no inputs, so
 * the only state kept is the module reference.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.app.core.repository.dao.query.QueryFactory;

public final class ConfigFactory implements Factory {
    public final AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        QueryFactory source = module.provideGalleryMetadataFactory();
        // A null from the module throws a NullPointerException here.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
