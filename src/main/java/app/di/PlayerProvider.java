package app.di;

import app.main.common.content.source.datasource.ContentDataSourceFactory;
import app.main.common.content.source.parser.GalleryParserFactory;
import app.layout.LocalCacheManager;
import com.app.REApplication;
import d.g.b.e.w.u_2;

/**
 * Builds the ContentDataSourceFactory from the application, a GalleryParserFactory and a
 * LocalCacheManager; dataSource supplies that LocalCacheManager.
 */
public final class PlayerProvider implements w.c.c {
    public final y.a.a<REApplication> application;
    public final y.a.a<LocalCacheManager> dataSource;
    public final AppModule module;
    public final y.a.a<GalleryParserFactory> playerFactory;

    public PlayerProvider(AppModule appModule, y.a.a<REApplication> application, y.a.a<GalleryParserFactory> playerFactory, y.a.a<LocalCacheManager> dataSource) {
        this.module = appModule;
        this.application = application;
        this.playerFactory = playerFactory;
        this.dataSource = dataSource;
    }

    /**
     * Reads application, then playerFactory, then dataSource, following the module method's
     * parameters; the constructor takes them in the same order.
     */
    @Override
    public Object get() {
        ContentDataSourceFactory provideContentDataSourceFactory = this.module.provideContentDataSourceFactory(this.application.get(), this.playerFactory.get(), this.dataSource.get());
        u_2.b(provideContentDataSourceFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideContentDataSourceFactory;
    }
}
