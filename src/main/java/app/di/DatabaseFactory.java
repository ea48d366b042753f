package app.di;

import com.app.REApplication;
import com.app.label.database.AppDatabase;

public final class DatabaseFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<REApplication> provider;

    public DatabaseFactory(AppModule module, y.a.a<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Calls provideAppDatabase again on every get(); nothing here keeps the AppDatabase
        // between calls.
        AppDatabase database = module.provideAppDatabase(provider.get());
        d.g.b.e.w.u_2.b(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
