package app.di;

import app.label.secure.SecuredItemBase;
import app.action.model.SecuredItemRepository;

public final class ClientFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<SecuredItemBase> provider;

    public ClientFactory(AppModule module, y.a.a<SecuredItemBase> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Its SecuredItemBase comes from provider, the same type DaoFactory returns; the module
        // wraps it as a SecuredItemRepository.
        SecuredItemRepository repository = module.provideSecuredItemRepository(provider.get());
        d.g.b.e.w.u_2.b(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
