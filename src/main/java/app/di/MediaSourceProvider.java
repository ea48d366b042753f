package app.di;

import app.main.common.content.source.parser.GalleryParserFactory;
import d.g.b.e.w.u_2;

/**
 * Takes only the module; on each call it asks provideGalleryParserFactory for a
 * GalleryParserFactory.
 */
public final class MediaSourceProvider implements w.c.c {
    public final AppModule module;

    public MediaSourceProvider(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * The result is passed to u_2.b before it is returned.
     */
    @Override
    public Object get() {
        GalleryParserFactory provideGalleryParserFactory = this.module.provideGalleryParserFactory();
        u_2.b(provideGalleryParserFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideGalleryParserFactory;
    }
}
