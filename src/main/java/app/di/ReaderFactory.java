/*
 * Builds a ContentRepository for injection by passing the ContentResolverDao from provider into
 * AppModule.provideContentRepository on every get(). No result is kept in this class.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.content.ContentRepository;
import app.content.resolver.ContentResolverDao;

public final class ReaderFactory implements Factory {
    public final AppModule module;
    public final Provider<ContentResolverDao> provider;

    public ReaderFactory(AppModule module, Provider<ContentResolverDao> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        ContentRepository repository = module.provideContentRepository(provider.get());
        // A null repository throws a NullPointerException with this message.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
