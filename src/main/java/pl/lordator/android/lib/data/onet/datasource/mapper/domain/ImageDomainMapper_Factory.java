/*
 * Builds ImageDomainMapper instances for Dagger, each from a PublicationIdDomainMapper fetched
 * from the stored provider when get runs.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImageDomainMapper_Factory implements Factory<ImageDomainMapper> {
  private final Provider<PublicationIdDomainMapper> publicationIdDomainMapperProvider;

  public ImageDomainMapper_Factory(
      Provider<PublicationIdDomainMapper> publicationIdDomainMapperProvider) {
    this.publicationIdDomainMapperProvider = publicationIdDomainMapperProvider;
  }

  @Override
  public ImageDomainMapper get() {
    // Each call asks the provider again and returns a new mapper; whether the injected
    // PublicationIdDomainMapper is shared between mappers depends on that provider's scoping, not
    // on this factory.
    return newInstance(publicationIdDomainMapperProvider.get());
  }

  public static ImageDomainMapper_Factory create(
      Provider<PublicationIdDomainMapper> publicationIdDomainMapperProvider) {
    return new ImageDomainMapper_Factory(publicationIdDomainMapperProvider);
  }

  public static ImageDomainMapper newInstance(
      PublicationIdDomainMapper publicationIdDomainMapper) {
    return new ImageDomainMapper(publicationIdDomainMapper);
  }
}
