/*
 * Puts the module's GalleryParserFactory into the graph; it takes no upstream providers, so get
 * depends only on the AppModule passed at construction.
 */
package app.di;

import dagger.internal.Factory;
import app.content.resolver.parser.GalleryParserFactory;
import dagger.internal.Preconditions;

public final class MediaSourceProvider implements Factory {
    public final AppModule module;

    public MediaSourceProvider(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * The result is passed to Preconditions.checkNotNull before it is returned.
     */
    @Override
    public Object get() {
        // The module is called on every get, so whether callers share one parser factory is
        // decided by the module, not here.
        GalleryParserFactory provideGalleryParserFactory = this.module.provideGalleryParserFactory();
        Preconditions.checkNotNull(provideGalleryParserFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideGalleryParserFactory;
    }
}
