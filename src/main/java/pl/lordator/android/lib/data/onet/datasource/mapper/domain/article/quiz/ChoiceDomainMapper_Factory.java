/*
 * Dagger factory for ChoiceDomainMapper. The constructor and create only keep the
 * BlockDomainMapper provider. Each time get is called, it asks that provider for an instance and
 * hands it to newInstance. Whether two choice mappers share one block mapper therefore depends on
 * how the provider is bound.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.block.BlockDomainMapper;

import dagger.internal.Factory;

public final class ChoiceDomainMapper_Factory implements Factory<ChoiceDomainMapper> {
  private final Provider<BlockDomainMapper> blockDomainMapperProvider;

  public ChoiceDomainMapper_Factory(Provider<BlockDomainMapper> blockDomainMapperProvider) {
    this.blockDomainMapperProvider = blockDomainMapperProvider;
  }

  @Override
  public ChoiceDomainMapper get() {
    return newInstance(blockDomainMapperProvider.get());
  }

  public static ChoiceDomainMapper_Factory create(
      Provider<BlockDomainMapper> blockDomainMapperProvider) {
    return new ChoiceDomainMapper_Factory(blockDomainMapperProvider);
  }

  /**
   * Constructor path used by get, also usable directly with an existing block mapper.
   */
  public static ChoiceDomainMapper newInstance(BlockDomainMapper blockDomainMapper) {
    return new ChoiceDomainMapper(blockDomainMapper);
  }
}
