/*
 * Dagger factory for ExplanationDomainMapper. The constructor and create store the
 * BlockDomainMapper provider, and get resolves it on each call before building a mapper through
 * newInstance.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.block.BlockDomainMapper;

import dagger.internal.Factory;

public final class ExplanationDomainMapper_Factory implements Factory<ExplanationDomainMapper> {
  private final Provider<BlockDomainMapper> blockDomainMapperProvider;

  public ExplanationDomainMapper_Factory(Provider<BlockDomainMapper> blockDomainMapperProvider) {
    this.blockDomainMapperProvider = blockDomainMapperProvider;
  }

  @Override
  public ExplanationDomainMapper get() {
    // Each call yields a new ExplanationDomainMapper; only the block mapper may be shared,
    // depending on how its provider is bound.
    return newInstance(blockDomainMapperProvider.get());
  }

  public static ExplanationDomainMapper_Factory create(
      Provider<BlockDomainMapper> blockDomainMapperProvider) {
    return new ExplanationDomainMapper_Factory(blockDomainMapperProvider);
  }

  public static ExplanationDomainMapper newInstance(BlockDomainMapper blockDomainMapper) {
    return new ExplanationDomainMapper(blockDomainMapper);
  }
}
