/*
 * Shares one factory instance with no state, whose get() creates a new ListPresenter on every
 * call.
 */
package app.list;

import dagger.internal.Factory;

public final class ListPresenterFactory implements Factory {
  public static final ListPresenterFactory instance = new ListPresenterFactory();

  @Override
  public Object get() {
    return new ListPresenter();
  }
}
