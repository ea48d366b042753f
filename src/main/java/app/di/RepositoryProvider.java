package app.di;

import app.label.dao.LabelSelectable;
import app.main.label.repository.LabelItemRepository;
import d.g.b.e.w.u_2;

/**
 * Produces the module's LabelItemRepository from the LabelSelectable that dataSource supplies.
 */
public final class RepositoryProvider implements w.c.c {
    public final y.a.a<LabelSelectable> dataSource;
    public final AppModule module;

    public RepositoryProvider(AppModule appModule, y.a.a<LabelSelectable> dataSource) {
        this.module = appModule;
        this.dataSource = dataSource;
    }

    /**
     * dataSource.get runs on every call, and this class never caches the repository it returns.
     */
    @Override
    public Object get() {
        LabelItemRepository provideLabelItemRepository = this.module.provideLabelItemRepository(this.dataSource.get());
        u_2.b(provideLabelItemRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideLabelItemRepository;
    }
}
