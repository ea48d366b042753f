/*
 * Serves as a Dagger factory that asks the repository provider for a repository on each get and
 * hands it to a new GalleryViewModel.
 */
package app.gallery.viewmodel;

import app.content.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GalleryViewModel over the content repository on every get.
 */
public final class GalleryViewModelProvider implements Factory<GalleryViewModel> {
  private final Provider<ContentRepository> repositoryProvider;

  public GalleryViewModelProvider(Provider<ContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    return new GalleryViewModel(repositoryProvider.get());
  }
}
