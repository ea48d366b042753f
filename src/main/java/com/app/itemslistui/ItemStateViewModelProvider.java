package com.app.itemslistui;

import dagger.internal.Factory;

/**
 * Builds an empty ItemStateViewModel on every get; it needs nothing from the graph.
 */
public final class ItemStateViewModelProvider implements Factory<ItemStateViewModel> {
  public static final ItemStateViewModelProvider instance = new ItemStateViewModelProvider();

  @Override
  public ItemStateViewModel get() {
    return new ItemStateViewModel();
  }
}
