/*
 * Dagger factory that builds AnswerDomainMapper instances. The constructor and create only store
 * the BlockDomainMapper provider, so nothing is resolved until get runs. Each call to get then
 * asks the provider for a block mapper and passes it to newInstance, which calls the constructor.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.block.BlockDomainMapper;

import dagger.internal.Factory;

public final class AnswerDomainMapper_Factory implements Factory<AnswerDomainMapper> {
  private final Provider<BlockDomainMapper> blockDomainMapperProvider;

  public AnswerDomainMapper_Factory(Provider<BlockDomainMapper> blockDomainMapperProvider) {
    this.blockDomainMapperProvider = blockDomainMapperProvider;
  }

  @Override
  public AnswerDomainMapper get() {
    return newInstance(blockDomainMapperProvider.get());
  }

  public static AnswerDomainMapper_Factory create(
      Provider<BlockDomainMapper> blockDomainMapperProvider) {
    return new AnswerDomainMapper_Factory(blockDomainMapperProvider);
  }

  /**
   * Builds the mapper straight from a dependency the caller already holds, without going through a
   * provider.
   */
  public static AnswerDomainMapper newInstance(BlockDomainMapper blockDomainMapper) {
    return new AnswerDomainMapper(blockDomainMapper);
  }
}
