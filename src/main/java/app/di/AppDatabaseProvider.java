package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.label.dao.LabelItemQueries;
import com.app.label.database.AppDatabase;
import dagger.internal.Preconditions;

/**
 * Produces the module's LabelItemQueries, built from the AppDatabase that databaseProvider
 * supplies.
 */
public final class AppDatabaseProvider implements Factory {
    public final Provider<AppDatabase> databaseProvider;
    public final AppModule module;

    public AppDatabaseProvider(AppModule appModule, Provider<AppDatabase> databaseProvider) {
        this.module = appModule;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Reads databaseProvider on every call; this class caches nothing and passes the result to
     * Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        LabelItemQueries providerLabelItemDao = this.module.provideLabelItemDao(this.databaseProvider.get());
        Preconditions.checkNotNull(providerLabelItemDao, "Cannot return null from a non-@Nullable @Provides method");
        return providerLabelItemDao;
    }
}
