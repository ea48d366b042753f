package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.label.dao.LabelItemQueries;
import app.label.repository.LabelItemRepository;
import dagger.internal.Preconditions;

/**
 * Produces the module's LabelItemRepository from the LabelItemQueries that labelItemDao supplies.
 */
public final class RepositoryProvider implements Factory {
    public final Provider<LabelItemQueries> labelItemDao;
    public final AppModule module;

    public RepositoryProvider(AppModule appModule, Provider<LabelItemQueries> labelItemDao) {
        this.module = appModule;
        this.labelItemDao = labelItemDao;
    }

    /**
     * labelItemDao.get runs on every call, and this class never caches the repository it returns.
     */
    @Override
    public Object get() {
        LabelItemRepository provideLabelItemRepository = this.module.provideLabelItemRepository(this.labelItemDao.get());
        Preconditions.checkNotNull(provideLabelItemRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideLabelItemRepository;
    }
}
