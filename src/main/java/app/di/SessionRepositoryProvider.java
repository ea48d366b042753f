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
    public final Provider<LabelQueries> localSource;
    public final AppModule module;
    public final Provider<LabelFactory> remoteSource;

    public SessionRepositoryProvider(AppModule appModule, Provider<LabelQueries> localSource, Provider<LabelFactory> remoteSource) {
        this.module = appModule;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    /**
     * localSource is read before remoteSource, matching provideLabelRepository's parameter order;
     * nothing is cached.
     */
    @Override
    public Object get() {
        LabelRepository provideLabelRepository = this.module.provideLabelRepository(this.localSource.get(), this.remoteSource.get());
        Preconditions.checkNotNull(provideLabelRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideLabelRepository;
    }
}
