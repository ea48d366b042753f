package app.di;

import app.label.dao.LabelSelectable;
import com.app.label.database.AppDatabase;
import d.g.b.e.w.u_2;

/**
 * Produces the module's LabelSelectable, built from the AppDatabase that databaseProvider
 * supplies.
 */
public final class AppDatabaseProvider implements w.c.c {
    public final y.a.a<AppDatabase> databaseProvider;
    public final AppModule module;

    public AppDatabaseProvider(AppModule appModule, y.a.a<AppDatabase> databaseProvider) {
        this.module = appModule;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Reads databaseProvider on every call; this class caches nothing and passes the result to
     * u_2.b.
     */
    @Override
    public Object get() {
        LabelSelectable providerLabelItemDao = this.module.provideLabelItemDao(this.databaseProvider.get());
        u_2.b(providerLabelItemDao, "Cannot return null from a non-@Nullable @Provides method");
        return providerLabelItemDao;
    }
}
