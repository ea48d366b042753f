/*
 * Supplies SharedPreferences by giving the REApplication from provider to
 * AppModule.provideAppPreferences on each get(). The module decides which preferences are opened.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.SharedPreferences;

import com.app.REApplication;

public final class PreferencesFactory implements Factory {
    public final AppModule module;
    public final Provider<REApplication> provider;

    public PreferencesFactory(AppModule module, Provider<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        SharedPreferences preferences = module.provideAppPreferences(provider.get());
        // A null from the module throws a NullPointerException here rather than being injected.
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
