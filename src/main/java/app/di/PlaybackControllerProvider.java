package app.di;

import app.main.common.content.source.ContentResolverDao;
import app.main.common.content.source.datasource.ContentDataSourceFactory;
import app.main.common.content.source.parser.GalleryParserFactory;
import com.app.REApplication;
import d.g.b.e.w.u_2;

/**
 * Builds the ContentResolverDao; dataSource supplies a ContentDataSourceFactory, and exoPlayer
 * supplies the u.x.i.f value from ExoPlayerProvider's type.
 */
public final class PlaybackControllerProvider implements w.c.c {
    public final y.a.a<ContentDataSourceFactory> dataSource;
    public final y.a.a<REApplication> application;
    public final y.a.a<u.x.i.f> exoPlayer;
    public final AppModule module;
    public final y.a.a<GalleryParserFactory> playerFactory;

    public PlaybackControllerProvider(AppModule appModule, y.a.a<REApplication> application, y.a.a<GalleryParserFactory> playerFactory, y.a.a<ContentDataSourceFactory> dataSource, y.a.a<u.x.i.f> exoPlayer) {
        this.module = appModule;
        this.application = application;
        this.playerFactory = playerFactory;
        this.dataSource = dataSource;
        this.exoPlayer = exoPlayer;
    }

    /**
     * Reads application, playerFactory, dataSource, then exoPlayer, following
     * provideContentResolverDao; every provider is read again on each call.
     */
    @Override
    public Object get() {
        ContentResolverDao provideContentResolverDao = this.module.provideContentResolverDao(this.application.get(), this.playerFactory.get(), this.dataSource.get(), this.exoPlayer.get());
        u_2.b(provideContentResolverDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideContentResolverDao;
    }
}
