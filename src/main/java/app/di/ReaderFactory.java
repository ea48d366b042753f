package app.di;

import app.core.content.ContentRepository;
import app.core.content.source.ContentResolverDao;

/**
 * Each get() calls into the module again; this class keeps no ContentRepository between calls.
 */
public final class ReaderFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<ContentResolverDao> provider;

    public ReaderFactory(AppModule module, y.a.a<ContentResolverDao> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Asks provider for a ContentResolverDao on every call, before provideContentRepository
        // runs.
        ContentRepository repository = module.provideContentRepository(provider.get());
        d.g.b.e.w.u_2.b(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
