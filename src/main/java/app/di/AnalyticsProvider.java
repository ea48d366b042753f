package app.di;

import app.layout.LocalCacheManager;
import app.main.label.repository.LabelItemRepository;
import app.main.label.repository.LabelRepository;
import app.label.usecase.AddLabelUseCase;
import d.g.b.e.w.u_2;

/**
 * Builds the AddLabelUseCase; whatever the field names say, its inputs are a LabelRepository, a
 * LabelItemRepository and a LocalCacheManager.
 */
public final class AnalyticsProvider implements w.c.c {
    public final y.a.a<LabelRepository> cryptoRepository;
    public final y.a.a<LocalCacheManager> encryptor;
    public final AppModule module;
    public final y.a.a<LabelItemRepository> settingsRepository;

    public AnalyticsProvider(AppModule appModule, y.a.a<LabelRepository> cryptoRepository, y.a.a<LabelItemRepository> settingsRepository, y.a.a<LocalCacheManager> encryptor) {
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
        u_2.b(provideLabelUseCase, "Cannot return null from a non-@Nullable @Provides method");
        return provideLabelUseCase;
    }
}
