package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.label.dao.LabelItemQueries;
import app.label.repository.LabelItemRepository;
import dagger.internal.Preconditions;

/**
 * Produces the module's LabelItemRepository from the LabelItemQueries that dataSource supplies.
 */
public final class RepositoryProvider implements Factory {
    public final Provider<LabelItemQueries> dataSource;
    public final AppModule module;

    public RepositoryProvider(AppModule appModule, Provider<LabelItemQueries> dataSource) {
        this.module = appModule;
        this.dataSource = dataSource;
    }

    /**
     * dataSource.get runs on every call, and this class never caches the repository it returns.
     */
    @Override
    public Object get() {
        LabelItemRepository provideLabelItemRepository = this.module.provideLabelItemRepository(this.dataSource.get());
        Preconditions.checkNotNull(provideLabelItemRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideLabelItemRepository;
    }
}
