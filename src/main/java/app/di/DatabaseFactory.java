/*
 * Supplies the AppDatabase type that DaoFactory and DataSourceFactory consume, built by
 * AppModule.provideAppDatabase from the REApplication on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.app.REApplication;
import com.app.label.database.AppDatabase;

public final class DatabaseFactory implements Factory {
    public final AppModule module;
    public final Provider<REApplication> provider;

    public DatabaseFactory(AppModule module, Provider<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        AppDatabase database = module.provideAppDatabase(provider.get());
        // A null database throws a NullPointerException here.
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
