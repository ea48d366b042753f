package app.list;

import dagger.internal.Factory;

/**
 * Only the factory is shared. Each get returns a new ListPresenter.
 */
public final class ProviderFactory implements Factory {
  public static final ProviderFactory instance = new ProviderFactory();

  @Override
  public Object get() {
    return new ListPresenter();
  }
}
