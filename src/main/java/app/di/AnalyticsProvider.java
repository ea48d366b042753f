package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.layout.LocalCacheManager;
import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.label.usecase.AddLabelUseCase;
import dagger.internal.Preconditions;

/**
 * Builds the AddLabelUseCase; whatever the field names say, its inputs are a LabelRepository, a
 * LabelItemRepository and a LocalCacheManager.
 */
public final class AnalyticsProvider implements Factory {
    public final Provider<LabelRepository> cryptoRepository;
    public final Provider<LocalCacheManager> encryptor;
    public final AppModule module;
    public final Provider<LabelItemRepository> settingsRepository;

    public AnalyticsProvider(AppModule appModule, Provider<LabelRepository> cryptoRepository, Provider<LabelItemRepository> settingsRepository, Provider<LocalCacheManager> encryptor) {
        this.module = appModule;
        this.cryptoRepository = cryptoRepository;
        this.settingsRepository = settingsRepository;
        this.encryptor = encryptor;
    }

    /**
     * Reads cryptoRepository, then settingsRepository, then encryptor, matching
     * provideLabelUseCase's parameters; the constructor takes them in the same order.
     */
    @Override
    public Object get() {
        AddLabelUseCase provideLabelUseCase = this.module.provideLabelUseCase(this.cryptoRepository.get(), this.settingsRepository.get(), this.encryptor.get());
        Preconditions.checkNotNull(provideLabelUseCase, "Cannot return null from a non-@Nullable @Provides method");
        return provideLabelUseCase;
    }
}
