package app.factory;

import dagger.internal.Factory;

/**
 * Generator of a new object for dependency injection.
 */
public final class SingletonProviderFactory implements Factory {
  /**
   * The single shared factory. Each get still builds a new ItemAdapter, never a reused one.
   */
  public static final SingletonProviderFactory instance = new SingletonProviderFactory();

  @Override
  public Object get() {
    return new ItemAdapter();
  }

}
