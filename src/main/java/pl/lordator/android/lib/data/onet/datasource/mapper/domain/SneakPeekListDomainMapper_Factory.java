/*
 * Builds SneakPeekListDomainMapper instances for Dagger by combining a SneakPeekDomainMapper with
 * a NextQueryDomainMapper. Both come from providers kept since construction and are resolved again
 * on every get.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SneakPeekListDomainMapper_Factory implements Factory<SneakPeekListDomainMapper> {
  private final Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider;

  private final Provider<NextQueryDomainMapper> nextQueryDomainMapperProvider;

  public SneakPeekListDomainMapper_Factory(
      Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider,
      Provider<NextQueryDomainMapper> nextQueryDomainMapperProvider) {
    this.sneakPeekDomainMapperProvider = sneakPeekDomainMapperProvider;
    this.nextQueryDomainMapperProvider = nextQueryDomainMapperProvider;
  }

  @Override
  public SneakPeekListDomainMapper get() {
    // The sneak-peek provider is invoked before the next-query provider, and each call returns a
    // new SneakPeekListDomainMapper rather than reusing an earlier one.
    return newInstance(sneakPeekDomainMapperProvider.get(), nextQueryDomainMapperProvider.get());
  }

  public static SneakPeekListDomainMapper_Factory create(
      Provider<SneakPeekDomainMapper> sneakPeekDomainMapperProvider,
      Provider<NextQueryDomainMapper> nextQueryDomainMapperProvider) {
    // Unlike the dependency-free factories, create allocates a new factory each time, because the
    // factory has to hold the given providers.
    return new SneakPeekListDomainMapper_Factory(sneakPeekDomainMapperProvider, nextQueryDomainMapperProvider);
  }

  public static SneakPeekListDomainMapper newInstance(
      SneakPeekDomainMapper sneakPeekDomainMapper, NextQueryDomainMapper nextQueryDomainMapper) {
    return new SneakPeekListDomainMapper(sneakPeekDomainMapper, nextQueryDomainMapper);
  }
}
