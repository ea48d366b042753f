package app.di;

import android.content.SharedPreferences;

import com.app.REApplication;

public final class PreferencesFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<REApplication> provider;

    public PreferencesFactory(AppModule module, y.a.a<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // SharedPreferences come from the module given the REApplication; provideAppPreferences is
        // called again on every get().
        SharedPreferences preferences = module.provideAppPreferences(provider.get());
        d.g.b.e.w.u_2.b(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
