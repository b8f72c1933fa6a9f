/*
 * Supplies ConfigMapper objects that pair a ConfigEntityMapper with a ConfigDomainMapper. get()
 * pulls one of each from the stored providers, entity first, and passes them through newInstance()
 * to the constructor in the same order.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.store;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.ConfigDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.ConfigEntityMapper;

import dagger.internal.Factory;

public final class ConfigMapper_Factory implements Factory<ConfigMapper> {
  private final Provider<ConfigEntityMapper> entityMapperProvider;

  private final Provider<ConfigDomainMapper> domainMapperProvider;

  public ConfigMapper_Factory(Provider<ConfigEntityMapper> entityMapperProvider,
      Provider<ConfigDomainMapper> domainMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
    this.domainMapperProvider = domainMapperProvider;
  }

  @Override
  public ConfigMapper get() {
    return newInstance(entityMapperProvider.get(), domainMapperProvider.get());
  }

  /**
   * Each call returns a distinct factory wrapping the given providers, with nothing cached between
   * calls.
   */
  public static ConfigMapper_Factory create(Provider<ConfigEntityMapper> entityMapperProvider,
      Provider<ConfigDomainMapper> domainMapperProvider) {
    return new ConfigMapper_Factory(entityMapperProvider, domainMapperProvider);
  }

  /**
   * Usable without any provider when both mappers are already at hand, and it adds no checks
   * before calling the constructor.
   */
  public static ConfigMapper newInstance(ConfigEntityMapper entityMapper,
      ConfigDomainMapper domainMapper) {
    return new ConfigMapper(entityMapper, domainMapper);
  }
}
