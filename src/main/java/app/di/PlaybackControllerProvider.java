package app.di;

import androidx.paging.PagedList;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.content.resolver.ContentResolverDao;
import app.content.resolver.source.ContentDataSourceFactory;
import app.content.resolver.parser.GalleryParserFactory;
import com.app.REApplication;
import dagger.internal.Preconditions;

/**
 * Builds the ContentResolverDao; dataSource supplies a ContentDataSourceFactory, and exoPlayer
 * supplies the PagedList.Config value from ExoPlayerProvider's type.
 */
public final class PlaybackControllerProvider implements Factory {
    public final Provider<ContentDataSourceFactory> dataSource;
    public final Provider<REApplication> application;
    public final Provider<PagedList.Config> exoPlayer;
    public final AppModule module;
    public final Provider<GalleryParserFactory> playerFactory;

    public PlaybackControllerProvider(AppModule appModule, Provider<REApplication> application, Provider<GalleryParserFactory> playerFactory, Provider<ContentDataSourceFactory> dataSource, Provider<PagedList.Config> exoPlayer) {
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
        Preconditions.checkNotNull(provideContentResolverDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideContentResolverDao;
    }
}
