package app.di;

import app.label.dao.LabelMarker;
import app.main.label.repository.LabelFactory;
import app.main.label.repository.LabelRepository;
import d.g.b.e.w.u_2;

/**
 * Combines a LabelMarker and a LabelFactory into a LabelRepository through the module.
 */
public final class SessionRepositoryProvider implements w.c.c {
    public final y.a.a<LabelMarker> localSource;
    public final AppModule module;
    public final y.a.a<LabelFactory> remoteSource;

    public SessionRepositoryProvider(AppModule appModule, y.a.a<LabelMarker> localSource, y.a.a<LabelFactory> remoteSource) {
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
        u_2.b(provideLabelRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideLabelRepository;
    }
}
