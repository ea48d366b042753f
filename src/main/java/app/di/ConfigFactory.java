package app.di;

import app.gallery.util.ConfigSource;

public final class ConfigFactory implements w.c.c {
    public final AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Needs no dependency; provideGalleryMetadataFactory runs again on each get() call.
        ConfigSource source = module.provideGalleryMetadataFactory();
        d.g.b.e.w.u_2.b(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
