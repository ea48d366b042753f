package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.content.resolver.source.ContentDataSourceFactory;
import app.content.resolver.parser.GalleryParserFactory;
import app.layout.LocalCacheManager;
import com.app.REApplication;
import dagger.internal.Preconditions;

/**
 * Builds the ContentDataSourceFactory from the application, a GalleryParserFactory and a
 * LocalCacheManager; cacheManager supplies that LocalCacheManager.
 */
public final class PlayerProvider implements Factory {
    public final Provider<REApplication> application;
    public final Provider<LocalCacheManager> cacheManager;
    public final AppModule module;
    public final Provider<GalleryParserFactory> parserFactory;

    public PlayerProvider(AppModule appModule, Provider<REApplication> application, Provider<GalleryParserFactory> parserFactory, Provider<LocalCacheManager> cacheManager) {
        this.module = appModule;
        this.application = application;
        this.parserFactory = parserFactory;
        this.cacheManager = cacheManager;
    }

    /**
     * Reads application, then parserFactory, then cacheManager, following the module method's
     * parameters; the constructor takes them in the same order.
     */
    @Override
    public Object get() {
        ContentDataSourceFactory provideContentDataSourceFactory = this.module.provideContentDataSourceFactory(this.application.get(), this.parserFactory.get(), this.cacheManager.get());
        Preconditions.checkNotNull(provideContentDataSourceFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideContentDataSourceFactory;
    }
}
