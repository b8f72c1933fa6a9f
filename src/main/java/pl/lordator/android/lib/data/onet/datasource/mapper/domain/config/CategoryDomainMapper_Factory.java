/*
 * Supplies CategoryDomainMapper instances to Dagger. get asks each provider for a dependency on
 * every call and hands both to newInstance, which calls the @Inject constructor, so every get
 * returns a new mapper. create only wraps the two providers; nothing is fetched from them until
 * get runs.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.config;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.NextQueryDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.SneakPeekDomainMapper;

import dagger.internal.Factory;

public final class CategoryDomainMapper_Factory implements Factory<CategoryDomainMapper> {
  /**
   * Read on every get call and never cached here.
   */
  private final Provider<NextQueryDomainMapper> nextQueryDomainMapperProvider;

  private final Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider;

  public CategoryDomainMapper_Factory(
      Provider<NextQueryDomainMapper> nextQueryDomainMapperProvider,
      Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider) {
    this.nextQueryDomainMapperProvider = nextQueryDomainMapperProvider;
    this.sneakPeekDomainMapperProvider = sneakPeekDomainMapperProvider;
  }

  @Override
  public CategoryDomainMapper get() {
    // The arguments follow the constructor's order: query mapper first, sneak-peek mapper second.
    return newInstance(nextQueryDomainMapperProvider.get(), sneakPeekDomainMapperProvider.get());
  }

  public static CategoryDomainMapper_Factory create(
      Provider<NextQueryDomainMapper> nextQueryDomainMapperProvider,
      Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider) {
    return new CategoryDomainMapper_Factory(nextQueryDomainMapperProvider, sneakPeekDomainMapperProvider);
  }

  public static CategoryDomainMapper newInstance(NextQueryDomainMapper nextQueryDomainMapper,
      SneakPeekDomainMapper sneakPeekDomainMapper) {
    return new CategoryDomainMapper(nextQueryDomainMapper, sneakPeekDomainMapper);
  }
}
