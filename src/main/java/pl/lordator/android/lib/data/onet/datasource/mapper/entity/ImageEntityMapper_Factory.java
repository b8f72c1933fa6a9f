package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImageEntityMapper_Factory implements Factory<ImageEntityMapper> {
  private final Provider<PublicationIdEntityMapper> publicationIdEntityMapperProvider;

  public ImageEntityMapper_Factory(
      Provider<PublicationIdEntityMapper> publicationIdEntityMapperProvider) {
    this.publicationIdEntityMapperProvider = publicationIdEntityMapperProvider;
  }

  @Override
  public ImageEntityMapper get() {
    return newInstance(publicationIdEntityMapperProvider.get());
  }

  public static ImageEntityMapper_Factory create(
      Provider<PublicationIdEntityMapper> publicationIdEntityMapperProvider) {
    return new ImageEntityMapper_Factory(publicationIdEntityMapperProvider);
  }

  /**
   * Takes the dependency directly instead of through a provider, and builds a new mapper on each
   * call.
   */
  public static ImageEntityMapper newInstance(PublicationIdEntityMapper publicationIdEntityMapper) {
    return new ImageEntityMapper(publicationIdEntityMapper);
  }
}
