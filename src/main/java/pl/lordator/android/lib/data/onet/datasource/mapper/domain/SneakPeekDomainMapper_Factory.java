/*
 * Assembles SneakPeekDomainMapper instances for Dagger from four collaborators: an image mapper, a
 * list mapper, a title-extras mapper and an extended-taxonomies mapper. The providers are stored
 * at construction and resolved only inside get, so the graph can be wired before any mapper
 * exists. Each get call resolves all four providers again and builds a new SneakPeekDomainMapper.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SneakPeekDomainMapper_Factory implements Factory<SneakPeekDomainMapper> {
  private final Provider<ImageDomainMapper> imageDomainMapperProvider;

  private final Provider<ListDomainMapper> listDomainMapperProvider;

  private final Provider<TitleExtrasListDomainMapper> titleExtrasDomainMapperProvider;

  private final Provider<TaxonomiesExtendedDomainMapper> taxonomiesExtendedDomainMapperProvider;

  public SneakPeekDomainMapper_Factory(Provider<ImageDomainMapper> imageDomainMapperProvider,
      Provider<ListDomainMapper> listDomainMapperProvider,
      Provider<TitleExtrasListDomainMapper> titleExtrasDomainMapperProvider,
      Provider<TaxonomiesExtendedDomainMapper> taxonomiesExtendedDomainMapperProvider) {
    this.imageDomainMapperProvider = imageDomainMapperProvider;
    this.listDomainMapperProvider = listDomainMapperProvider;
    this.titleExtrasDomainMapperProvider = titleExtrasDomainMapperProvider;
    this.taxonomiesExtendedDomainMapperProvider = taxonomiesExtendedDomainMapperProvider;
  }

  @Override
  public SneakPeekDomainMapper get() {
    // The arguments are fetched left to right in the order that newInstance and the
    // SneakPeekDomainMapper constructor declare them: image, list, title extras, taxonomies.
    // Because the four types differ, a swapped pair would not compile, but this order still fixes
    // when each provider is invoked.
    return newInstance(imageDomainMapperProvider.get(), listDomainMapperProvider.get(), titleExtrasDomainMapperProvider.get(), taxonomiesExtendedDomainMapperProvider.get());
  }

  public static SneakPeekDomainMapper_Factory create(
      Provider<ImageDomainMapper> imageDomainMapperProvider,
      Provider<ListDomainMapper> listDomainMapperProvider,
      Provider<TitleExtrasListDomainMapper> titleExtrasDomainMapperProvider,
      Provider<TaxonomiesExtendedDomainMapper> taxonomiesExtendedDomainMapperProvider) {
    return new SneakPeekDomainMapper_Factory(imageDomainMapperProvider, listDomainMapperProvider, titleExtrasDomainMapperProvider, taxonomiesExtendedDomainMapperProvider);
  }

  public static SneakPeekDomainMapper newInstance(ImageDomainMapper imageDomainMapper,
      ListDomainMapper listDomainMapper, TitleExtrasListDomainMapper titleExtrasDomainMapper,
      TaxonomiesExtendedDomainMapper taxonomiesExtendedDomainMapper) {
    return new SneakPeekDomainMapper(imageDomainMapper, listDomainMapper, titleExtrasDomainMapper, taxonomiesExtendedDomainMapper);
  }
}
