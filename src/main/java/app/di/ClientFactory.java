package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.label.secure.SecuredItemDao;
import app.action.model.SecuredItemRepository;

public final class ClientFactory implements Factory {
    public final AppModule module;
    public final Provider<SecuredItemDao> provider;

    public ClientFactory(AppModule module, Provider<SecuredItemDao> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Its SecuredItemDao comes from provider, the same type DaoFactory returns; the module
        // wraps it as a SecuredItemRepository.
        SecuredItemRepository repository = module.provideSecuredItemRepository(provider.get());
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
