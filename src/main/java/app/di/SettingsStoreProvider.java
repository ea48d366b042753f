package app.di;

import android.content.SharedPreferences;
import app.layout.LocalCacheManager;
import d.g.b.e.w.u_2;

/**
 * Supplies the LocalCacheManager the module builds from SharedPreferences and a d.g.d.j value.
 */
public final class SettingsStoreProvider implements w.c.c {
    public final y.a.a<d.g.d.j> gson;
    public final AppModule module;
    public final y.a.a<SharedPreferences> sharedPreferences;

    public SettingsStoreProvider(AppModule appModule, y.a.a<SharedPreferences> sharedPreferences, y.a.a<d.g.d.j> gson) {
        this.module = appModule;
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    /**
     * Static, so it works with ready values and needs no provider instance; because get delegates
     * here, both paths share the u_2.b call.
     */
    public static LocalCacheManager createLocalCacheManager(AppModule appModule, SharedPreferences sharedPreferences, d.g.d.j gson) {
        LocalCacheManager provideLocalCacheManager = appModule.provideLocalCacheManager(sharedPreferences, gson);
        u_2.b(provideLocalCacheManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideLocalCacheManager;
    }

    /**
     * sharedPreferences is read before gson, following the parameter order of
     * createLocalCacheManager.
     */
    @Override
    public Object get() {
        return createLocalCacheManager(this.module, this.sharedPreferences.get(), this.gson.get());
    }
}
