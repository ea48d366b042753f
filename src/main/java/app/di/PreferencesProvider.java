/*
 * Supplies the LayoutManagerFactory that the module builds from the REApplication; construction
 * just stores the module and the application provider, and each get asks the module again, so this
 * class shares nothing between calls.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.layout.LayoutManagerFactory;
import com.app.REApplication;
import dagger.internal.Preconditions;

public final class PreferencesProvider implements Factory {
    public final Provider<REApplication> application;
    public final AppModule module;

    public PreferencesProvider(AppModule appModule, Provider<REApplication> application) {
        this.module = appModule;
        this.application = application;
    }

    /**
     * Reads the application on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        LayoutManagerFactory provideLayoutManagerFactory = this.module.provideLayoutManagerFactory(this.application.get());
        // A null from the module ends in a NullPointerException here.
        Preconditions.checkNotNull(provideLayoutManagerFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideLayoutManagerFactory;
    }
}
