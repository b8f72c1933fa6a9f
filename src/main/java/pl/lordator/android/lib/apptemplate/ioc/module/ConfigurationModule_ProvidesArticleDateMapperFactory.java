/*
 * Obtains an ArticleDateMapper from the held ConfigurationModule's providesArticleDateMapper,
 * passing it a DateMapper taken from its provider. Both the module and the provider are fixed by
 * create(), and the DateMapper is only resolved when get() is called.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.mapper.DateMapper;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesArticleDateMapperFactory
    implements Factory<ArticleDateMapper> {
  private final ConfigurationModule module;

  private final Provider<DateMapper> dateMapperProvider;

  private ConfigurationModule_ProvidesArticleDateMapperFactory(
      ConfigurationModule module, Provider<DateMapper> dateMapperProvider) {
    this.module = module;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public ArticleDateMapper get() {
    // Every get() makes a fresh DateMapper lookup and module call. Nothing is kept between calls.
    return providesArticleDateMapper(module, dateMapperProvider.get());
  }

  public static ConfigurationModule_ProvidesArticleDateMapperFactory create(
      ConfigurationModule module, Provider<DateMapper> dateMapperProvider) {
    return new ConfigurationModule_ProvidesArticleDateMapperFactory(module, dateMapperProvider);
  }

  /** Proxies {@link ConfigurationModule#providesArticleDateMapper(DateMapper)}. */
  public static ArticleDateMapper providesArticleDateMapper(
      ConfigurationModule instance, DateMapper dateMapper) {
    // A null ArticleDateMapper from the module throws rather than being returned.
    return checkNotNullFromProvides(instance.providesArticleDateMapper(dateMapper));
  }
}
