/*
 * Fetches a LabelRepository, a LabelItemRepository and a LocalCacheManager from three providers on
 * every get(), and hands them in that order to AppModule to obtain the use case.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.layout.LocalCacheManager;
import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.label.usecase.DeleteLabelsUseCase;

/**
 * Builds a DeleteLabelsUseCase through provideDeleteLabelsUseCase.
 */
public final class ControllerFactory implements Factory {
    public final AppModule module;
    public final Provider<LabelRepository> provider;
    public final Provider<LabelItemRepository> secondProvider;
    public final Provider<LocalCacheManager> thirdProvider;

    public ControllerFactory(AppModule module, Provider<LabelRepository> provider, Provider<LabelItemRepository> secondProvider, Provider<LocalCacheManager> thirdProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // The argument order must match the parameters of provideDeleteLabelsUseCase. The
        // providers are asked again on each call, so their own scoping decides whether instances
        // are shared.
        DeleteLabelsUseCase useCase = module.provideDeleteLabelsUseCase(provider.get(), secondProvider.get(), thirdProvider.get());
        // A null use case throws a NullPointerException with this message.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
