package app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;
import app.layout.LocalCacheManager;
import dagger.internal.Preconditions;

/**
 * Supplies the LocalCacheManager the module builds from SharedPreferences and a Gson value.
 */
public final class SettingsStoreProvider implements Factory {
    public final Provider<Gson> gson;
    public final AppModule module;
    public final Provider<SharedPreferences> sharedPreferences;

    public SettingsStoreProvider(AppModule appModule, Provider<SharedPreferences> sharedPreferences, Provider<Gson> gson) {
        this.module = appModule;
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    /**
     * Static, so it works with ready values and needs no provider instance; because get delegates
     * here, both paths share the Preconditions.checkNotNull call.
     */
    public static LocalCacheManager createLocalCacheManager(AppModule appModule, SharedPreferences sharedPreferences, Gson gson) {
        LocalCacheManager provideLocalCacheManager = appModule.provideLocalCacheManager(sharedPreferences, gson);
        Preconditions.checkNotNull(provideLocalCacheManager, "Cannot return null from a non-@Nullable @Provides method");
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
