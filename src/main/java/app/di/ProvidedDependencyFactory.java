package app.di;

import app.client.label.data.LabelDataSource;
import app.client.label.data.LabelFactory;

/**
 * Creates a LabelFactory through the module on each get(); no instance is kept.
 */
public final class ProvidedDependencyFactory implements w.c.c {
  public final AppModule module;
  public final y.a.a<LabelDataSource> dependencyProvider;

  public ProvidedDependencyFactory(AppModule module, y.a.a<LabelDataSource> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    // The LabelDataSource is fetched from its provider on every call.
    LabelFactory factory = module.provideLabelFactory(this.dependencyProvider.get());
    d.g.b.e.w.u_2.b(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
