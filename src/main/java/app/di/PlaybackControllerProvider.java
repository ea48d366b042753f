/*
 * Assembles a ContentResolverDao from four upstream providers plus the AppModule. The constructor
 * only stores them, and nothing is resolved until get, which pulls each provider, passes the
 * values to provideContentResolverDao and stops a null result with a NullPointerException. Because
 * nothing is kept between calls, two get calls may yield different DAO instances.
 */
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
 * Builds the ContentResolverDao; contentDataSourceFactory supplies a ContentDataSourceFactory, and pagedListConfig
 * supplies the PagedList.Config value from ExoPlayerProvider's type.
 */
public final class PlaybackControllerProvider implements Factory {
    public final Provider<ContentDataSourceFactory> contentDataSourceFactory;
    public final Provider<REApplication> application;
    public final Provider<PagedList.Config> pagedListConfig;
    public final AppModule module;
    public final Provider<GalleryParserFactory> parserFactory;

    /**
     * The module and all four providers are stored as given; a null provider only shows up as a
     * NullPointerException when get first runs.
     */
    public PlaybackControllerProvider(AppModule appModule, Provider<REApplication> application, Provider<GalleryParserFactory> parserFactory, Provider<ContentDataSourceFactory> contentDataSourceFactory, Provider<PagedList.Config> pagedListConfig) {
        this.module = appModule;
        this.application = application;
        this.parserFactory = parserFactory;
        this.contentDataSourceFactory = contentDataSourceFactory;
        this.pagedListConfig = pagedListConfig;
    }

    /**
     * Reads application, parserFactory, contentDataSourceFactory, then pagedListConfig, following
     * provideContentResolverDao; every provider is read again on each call.
     */
    @Override
    public Object get() {
        ContentResolverDao provideContentResolverDao = this.module.provideContentResolverDao(this.application.get(), this.parserFactory.get(), this.contentDataSourceFactory.get(), this.pagedListConfig.get());
        // A null from the module fails here rather than reaching a consumer that expects a DAO.
        Preconditions.checkNotNull(provideContentResolverDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideContentResolverDao;
    }
}
