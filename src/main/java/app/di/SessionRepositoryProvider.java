package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.label.dao.LabelQueries;
import app.label.repository.LabelFactory;
import app.label.repository.LabelRepository;
import dagger.internal.Preconditions;

/**
 * Combines a LabelQueries and a LabelFactory into a LabelRepository through the module.
 */
public final class SessionRepositoryProvider implements Factory {
    public final Provider<LabelQueries> labelDao;
    public final AppModule module;
    public final Provider<LabelFactory> labelFactory;

    public SessionRepositoryProvider(AppModule appModule, Provider<LabelQueries> labelDao, Provider<LabelFactory> labelFactory) {
        this.module = appModule;
        this.labelDao = labelDao;
        this.labelFactory = labelFactory;
    }

    /**
     * labelDao is read before labelFactory, matching provideLabelRepository's parameter order;
     * nothing is cached.
     */
    @Override
    public Object get() {
        LabelRepository provideLabelRepository = this.module.provideLabelRepository(this.labelDao.get(), this.labelFactory.get());
        Preconditions.checkNotNull(provideLabelRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideLabelRepository;
    }
}
