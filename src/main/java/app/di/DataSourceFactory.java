/*
 * Provides a LabelQueries for injection by feeding the AppDatabase from provider into
 * AppModule.provideLabelDao. DaoFactory follows the same pattern for SecuredItemDao.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.label.dao.LabelQueries;
import com.app.label.database.AppDatabase;

public final class DataSourceFactory implements Factory {
    public final AppModule module;
    public final Provider<AppDatabase> provider;

    public DataSourceFactory(AppModule module, Provider<AppDatabase> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideLabelDao yields a LabelQueries from the AppDatabase in provider; it runs again on
        // every call.
        LabelQueries dao = module.provideLabelDao(provider.get());
        // A null from provideLabelDao throws a NullPointerException with this message, so the
        // LabelQueries that gets injected is never null.
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
