/*
 * Supplies RelatedModelDataMapper instances as a dagger Factory: create wraps an ImageUrlProvider
 * provider, and each get reads it and builds a new mapper through newInstance.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public final class RelatedModelDataMapper_Factory implements Factory<RelatedModelDataMapper> {
  private final Provider<ImageUrlProvider> imageUrlProvider;

  @Override
  public RelatedModelDataMapper get() {
    // A new mapper is built on every call; nothing is cached here.
    return newInstance(imageUrlProvider.get());
  }

  private RelatedModelDataMapper_Factory(Provider<ImageUrlProvider> imageUrlProvider) {
    this.imageUrlProvider = imageUrlProvider;
  }

  public static RelatedModelDataMapper_Factory create(
      Provider<ImageUrlProvider> imageUrlProvider) {
    return new RelatedModelDataMapper_Factory(imageUrlProvider);
  }

  public static RelatedModelDataMapper newInstance(ImageUrlProvider imageUrlProvider) {
    return new RelatedModelDataMapper(imageUrlProvider);
  }
}
