/*
 * Supplies a LabelFactory that the module builds from a LabelDataSource, which is taken from the
 * held provider on every get call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.label.repository.LabelDataSource;
import app.label.repository.LabelFactory;

public final class ProvidedDependencyFactory implements Factory {
  public final AppModule module;
  public final Provider<LabelDataSource> dependencyProvider;

  public ProvidedDependencyFactory(AppModule module, Provider<LabelDataSource> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    LabelFactory factory = module.provideLabelFactory(this.dependencyProvider.get());
    // A null from the module fails here with NullPointerException rather than reaching the caller.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
