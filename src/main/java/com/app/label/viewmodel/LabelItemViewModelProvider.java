/*
 * Dagger factory: it keeps a provider of the repository and asks it for an instance on each get,
 * passing that to the constructor.
 */
package com.app.label.viewmodel;

import app.label.repository.LabelItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh LabelItemViewModel on every get.
 */
public final class LabelItemViewModelProvider implements Factory<LabelItemViewModel> {
  public final Provider<LabelItemRepository> labelItemRepositoryProvider;

  public LabelItemViewModelProvider(Provider<LabelItemRepository> labelItemRepositoryProvider) {
    this.labelItemRepositoryProvider = labelItemRepositoryProvider;
  }

  @Override
  public LabelItemViewModel get() {
    // Repository lookup happens here, not at construction.
    return new LabelItemViewModel(labelItemRepositoryProvider.get());
  }
}
