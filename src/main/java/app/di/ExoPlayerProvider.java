/*
 * Puts the module's PagedList.Config into the graph; get calls the module each time and stops a
 * null result with a NullPointerException.
 */
package app.di;

import androidx.paging.PagedList;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module, and returns the PagedList.Config value from providePagedListConfig.
 */
public final class ExoPlayerProvider implements Factory {
    public final AppModule module;

    public ExoPlayerProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        // No config is kept between calls, so whether callers share one instance is up to the
        // module.
        PagedList.Config providePagedListConfig = this.module.providePagedListConfig();
        Preconditions.checkNotNull(providePagedListConfig, "Cannot return null from a non-@Nullable @Provides method");
        return providePagedListConfig;
    }
}
