/*
 * Supplies a LabelDataSource on request by taking a LabelQueries and a LocalCacheManager from the
 * two held providers and handing both to the module's provide method.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.layout.LocalCacheManager;
import app.label.dao.LabelQueries;
import app.label.repository.LabelDataSource;

public final class ModuleBoundProvider implements Factory {
  public final AppModule module;
  public final Provider<LabelQueries> firstProvider;
  public final Provider<LocalCacheManager> secondProvider;

  public ModuleBoundProvider(AppModule module, Provider<LabelQueries> firstProvider, Provider<LocalCacheManager> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so each get call asks both providers again and calls the module
    // anew.
    LabelDataSource dataSource = module.provideLabelDataSource(this.firstProvider.get(), this.secondProvider.get());
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
