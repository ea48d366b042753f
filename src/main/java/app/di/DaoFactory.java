package app.di;

import app.label.secure.SecuredItemBase;
import com.app.label.database.AppDatabase;

public final class DaoFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<AppDatabase> provider;

    public DaoFactory(AppModule module, y.a.a<AppDatabase> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideSecuredItemDao turns the AppDatabase from provider into a SecuredItemBase; it
        // runs anew on every get() call.
        SecuredItemBase dao = module.provideSecuredItemDao(provider.get());
        d.g.b.e.w.u_2.b(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
