package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.label.secure.SecuredItemDao;
import com.app.label.database.AppDatabase;

public final class DaoFactory implements Factory {
    public final AppModule module;
    public final Provider<AppDatabase> provider;

    public DaoFactory(AppModule module, Provider<AppDatabase> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideSecuredItemDao turns the AppDatabase from provider into a SecuredItemDao; it
        // runs anew on every get() call.
        SecuredItemDao dao = module.provideSecuredItemDao(provider.get());
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
