package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.layout.LocalCacheManager;
import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.label.usecase.AddLabelUseCase;
import dagger.internal.Preconditions;

/**
 * Builds the AddLabelUseCase; its inputs are a LabelRepository, a
 * LabelItemRepository and a LocalCacheManager.
 */
public final class AnalyticsProvider implements Factory {
    public final Provider<LabelRepository> labelRepository;
    public final Provider<LocalCacheManager> localCacheManager;
    public final AppModule module;
    public final Provider<LabelItemRepository> labelItemRepository;

    public AnalyticsProvider(AppModule appModule, Provider<LabelRepository> labelRepository, Provider<LabelItemRepository> labelItemRepository, Provider<LocalCacheManager> localCacheManager) {
        this.module = appModule;
        this.labelRepository = labelRepository;
        this.labelItemRepository = labelItemRepository;
        this.localCacheManager = localCacheManager;
    }

    /**
     * Reads labelRepository, then labelItemRepository, then localCacheManager, matching
     * provideAddLabelUseCase's parameters; the constructor takes them in the same order.
     */
    @Override
    public Object get() {
        AddLabelUseCase provideAddLabelUseCase = this.module.provideAddLabelUseCase(this.labelRepository.get(), this.labelItemRepository.get(), this.localCacheManager.get());
        Preconditions.checkNotNull(provideAddLabelUseCase, "Cannot return null from a non-@Nullable @Provides method");
        return provideAddLabelUseCase;
    }
}
