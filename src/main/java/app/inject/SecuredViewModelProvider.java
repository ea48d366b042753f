/*
 * Supplies SecuredViewModel instances for dependency injection from two injected providers.
 */
package app.inject;

import app.action.model.SecuredItemRepository;
import app.layout.LocalCacheManager;
import com.app.secure.viewmodel.SecuredViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh SecuredViewModel on every get. Nothing is cached between calls.
 */
public final class SecuredViewModelProvider implements Factory {
  /**
   * Queried on every get(), so the repository passed in is whatever this provider returns at that
   * moment.
   */
  public final Provider<SecuredItemRepository> handlerProvider;
  public final Provider<LocalCacheManager> layoutProvider;

  public SecuredViewModelProvider(Provider<SecuredItemRepository> handlerProvider, Provider<LocalCacheManager>
      layoutProvider) {
    this.handlerProvider = handlerProvider;
    this.layoutProvider = layoutProvider;
  }

  @Override
  public Object get() {
    // Calls handlerProvider before layoutProvider and passes the results in that order as the view
    // model's two constructor arguments.
    return new SecuredViewModel(handlerProvider.get(),
        layoutProvider.get()
    );
  }

}
