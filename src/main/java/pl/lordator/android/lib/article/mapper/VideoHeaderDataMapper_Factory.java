/*
 * Dagger factory that builds a VideoHeaderDataMapper from three dependency providers. create()
 * stores the providers. Each get() asks every provider for a value and hands the three values to
 * newInstance(), which calls the constructor directly. newInstance() can also be called on its own
 * when the dependencies are already at hand.
 */
package pl.lordator.android.lib.article.mapper;

import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoHeaderDataMapper_Factory implements Factory<VideoHeaderDataMapper> {
  /**
   * The providers are kept rather than their values, so each get() resolves its dependencies at
   * the moment it is called.
   */
  private final Provider<ImageUrlProvider> imageUrlProvider;

  private final Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider;

  private final Provider<DfpKeywordsDataMapper> dfpKeywordsDataMapperProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private VideoHeaderDataMapper_Factory(Provider<ImageUrlProvider> imageUrlProvider,
      Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider,
      Provider<DfpKeywordsDataMapper> dfpKeywordsDataMapperProvider) {
    this.imageUrlProvider = imageUrlProvider;
    this.dfpAreaDataMapperProvider = dfpAreaDataMapperProvider;
    this.dfpKeywordsDataMapperProvider = dfpKeywordsDataMapperProvider;
  }

  @Override
  public VideoHeaderDataMapper get() {
    return newInstance(imageUrlProvider.get(), dfpAreaDataMapperProvider.get(), dfpKeywordsDataMapperProvider.get());
  }

  public static VideoHeaderDataMapper_Factory create(Provider<ImageUrlProvider> imageUrlProvider,
      Provider<DfpAreaDataMapper> dfpAreaDataMapperProvider,
      Provider<DfpKeywordsDataMapper> dfpKeywordsDataMapperProvider) {
    return new VideoHeaderDataMapper_Factory(imageUrlProvider, dfpAreaDataMapperProvider, dfpKeywordsDataMapperProvider);
  }

  public static VideoHeaderDataMapper newInstance(ImageUrlProvider imageUrlProvider,
      DfpAreaDataMapper dfpAreaDataMapper, DfpKeywordsDataMapper dfpKeywordsDataMapper) {
    return new VideoHeaderDataMapper(imageUrlProvider, dfpAreaDataMapper, dfpKeywordsDataMapper);
  }
}
