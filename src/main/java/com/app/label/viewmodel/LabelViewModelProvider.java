/*
 * Dagger factory for LabelViewModel: it holds one provider per constructor argument and, on get,
 * asks each for an instance in the constructor's order, so each ViewModel gets whatever those
 * bindings yield at that moment.
 */
package com.app.label.viewmodel;

import app.label.repository.LabelRepository;
import app.label.usecase.DeleteLabelsUseCase;
import app.label.usecase.LabelSyncUseCase;
import app.layout.LocalCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh LabelViewModel on every get.
 */
public final class LabelViewModelProvider implements Factory<LabelViewModel> {
  /**
   * Public and final, assigned once in the constructor.
   */
  public final Provider<LabelRepository> labelRepositoryProvider;
  public final Provider<DeleteLabelsUseCase> deleteLabelsUseCaseProvider;
  public final Provider<LabelSyncUseCase> labelSyncUseCaseProvider;
  public final Provider<LocalCacheManager> localCacheManagerProvider;

  public LabelViewModelProvider(Provider<LabelRepository> labelRepositoryProvider,
      Provider<DeleteLabelsUseCase> deleteLabelsUseCaseProvider, Provider<LabelSyncUseCase> labelSyncUseCaseProvider,
      Provider<LocalCacheManager> localCacheManagerProvider) {
    this.labelRepositoryProvider = labelRepositoryProvider;
    this.deleteLabelsUseCaseProvider = deleteLabelsUseCaseProvider;
    this.labelSyncUseCaseProvider = labelSyncUseCaseProvider;
    this.localCacheManagerProvider = localCacheManagerProvider;
  }

  @Override
  public LabelViewModel get() {
    // Argument order must match LabelViewModel's constructor: repository, delete use case, sync
    // use case, cache manager.
    return new LabelViewModel(labelRepositoryProvider.get(), deleteLabelsUseCaseProvider.get(),
        labelSyncUseCaseProvider.get(), localCacheManagerProvider.get());
  }
}
