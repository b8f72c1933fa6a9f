/*
 * Builds RelatedListDomainMapper instances for Dagger, each given a SneakPeekDomainMapper from the
 * stored provider.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RelatedListDomainMapper_Factory implements Factory<RelatedListDomainMapper> {
  private final Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider;

  public RelatedListDomainMapper_Factory(
      Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider) {
    this.sneakPeekDomainMapperProvider = sneakPeekDomainMapperProvider;
  }

  @Override
  public RelatedListDomainMapper get() {
    // The provider is queried on every call. When it is backed by SneakPeekDomainMapper_Factory,
    // building one RelatedListDomainMapper also builds a sneak-peek mapper together with its
    // image, list, title-extras and taxonomies dependencies.
    return newInstance(sneakPeekDomainMapperProvider.get());
  }

  public static RelatedListDomainMapper_Factory create(
      Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider) {
    return new RelatedListDomainMapper_Factory(sneakPeekDomainMapperProvider);
  }

  public static RelatedListDomainMapper newInstance(
      SneakPeekDomainMapper sneakPeekDomainMapper) {
    return new RelatedListDomainMapper(sneakPeekDomainMapper);
  }
}
