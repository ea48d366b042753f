/*
 * Supplies a LabelSyncUseCase by fetching a LabelRepository and a LabelItemRepository from their
 * providers and passing both to AppModule.provideLabelSyncUseCase on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.label.usecase.LabelSyncUseCase;

public final class ManagerFactory implements Factory {
    public final AppModule module;
    public final Provider<LabelRepository> provider;
    public final Provider<LabelItemRepository> secondProvider;

    public ManagerFactory(AppModule module, Provider<LabelRepository> provider, Provider<LabelItemRepository> secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // ControllerFactory and CoordinatorFactory depend on the same two repository types, so all
        // three rely on the same repository bindings.
        LabelSyncUseCase useCase = module.provideLabelSyncUseCase(provider.get(), secondProvider.get());
        // A null use case throws a NullPointerException with this message.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
