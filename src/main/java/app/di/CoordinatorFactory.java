package app.di;

import app.layout.LocalCacheManager;
import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.action.model.SecuredItemRepository;
import app.secure.usecase.SecuredItemsUseCase;
import app.services.FireBaseAuthManager;

/**
 * Five dependencies feed provideSecuredItemUseCase; the field ordinals follow its parameter order.
 */
public final class CoordinatorFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<SecuredItemRepository> provider;
    public final y.a.a<LabelItemRepository> secondProvider;
    public final y.a.a<FireBaseAuthManager> thirdProvider;
    public final y.a.a<LabelRepository> fourthProvider;
    public final y.a.a<LocalCacheManager> fifthProvider;

    public CoordinatorFactory(AppModule module, y.a.a<SecuredItemRepository> provider, y.a.a<LabelItemRepository> secondProvider, y.a.a<FireBaseAuthManager> thirdProvider, y.a.a<LabelRepository> fourthProvider, y.a.a<LocalCacheManager> fifthProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get() {
        // Arguments evaluate left to right, so SecuredItemRepository is fetched first and
        // LocalCacheManager last; every get() fetches all five again.
        SecuredItemsUseCase useCase = module.provideSecuredItemUseCase(provider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
        d.g.b.e.w.u_2.b(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
