package app.di;

import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.label.usecase.LabelSyncUseCase;

public final class ManagerFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<LabelRepository> provider;
    public final y.a.a<LabelItemRepository> secondProvider;

    public ManagerFactory(AppModule module, y.a.a<LabelRepository> provider, y.a.a<LabelItemRepository> secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so provider.get() runs before
        // secondProvider.get(); the module receives them in that order on every call.
        LabelSyncUseCase useCase = module.provideLabelSyncUseCase(provider.get(), secondProvider.get());
        d.g.b.e.w.u_2.b(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
