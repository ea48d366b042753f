package app.di;

import app.layout.LocalCacheManager;
import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.label.usecase.DeleteLabelsUseCase;

/**
 * Builds a DeleteLabelsUseCase through provideLabelCacheUseCase, not through a method named after
 * deletion.
 */
public final class ControllerFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<LabelRepository> provider;
    public final y.a.a<LabelItemRepository> secondProvider;
    public final y.a.a<LocalCacheManager> thirdProvider;

    public ControllerFactory(AppModule module, y.a.a<LabelRepository> provider, y.a.a<LabelItemRepository> secondProvider, y.a.a<LocalCacheManager> thirdProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // The three gets run left to right: LabelRepository, then LabelItemRepository, then
        // LocalCacheManager, all again on every call.
        DeleteLabelsUseCase useCase = module.provideLabelCacheUseCase(provider.get(), secondProvider.get(), thirdProvider.get());
        d.g.b.e.w.u_2.b(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
