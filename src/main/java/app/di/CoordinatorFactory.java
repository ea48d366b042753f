/*
 * Builds a SecuredItemsUseCase from five dependencies: secured items, label items, the
 * FireBaseAuthManager, labels and the LocalCacheManager. On every get(), each is pulled from its
 * own provider and passed to AppModule.provideSecuredItemUseCase.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.layout.LocalCacheManager;
import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.action.model.SecuredItemRepository;
import app.secure.usecase.SecuredItemsUseCase;
import com.app.firebase.FireBaseAuthManager;

public final class CoordinatorFactory implements Factory {
    public final AppModule module;
    /**
     * All five provider fields are set once in the constructor and read only in get(). Their
     * numbering follows the argument order of provideSecuredItemUseCase.
     */
    public final Provider<SecuredItemRepository> provider;
    public final Provider<LabelItemRepository> secondProvider;
    public final Provider<FireBaseAuthManager> thirdProvider;
    public final Provider<LabelRepository> fourthProvider;
    public final Provider<LocalCacheManager> fifthProvider;

    public CoordinatorFactory(AppModule module, Provider<SecuredItemRepository> provider, Provider<LabelItemRepository> secondProvider, Provider<FireBaseAuthManager> thirdProvider, Provider<LabelRepository> fourthProvider, Provider<LocalCacheManager> fifthProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the five provider calls left to right before the module runs, so an
        // exception from any provider stops the build before the use case exists.
        SecuredItemsUseCase useCase = module.provideSecuredItemUseCase(provider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
