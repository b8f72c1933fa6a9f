/*
 * Builds the date mapper from a context and the date mappers configuration. The factory keeps the
 * module plus one provider per argument; get() resolves both providers, context first, then calls
 * the module with them, and the result must be non-null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.mapper.DateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesDateMapperFactory implements Factory<DateMapper> {
  private final ConfigurationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds a provider rather than a value, so the mappers are requested again on each get().
   */
  private final Provider<AppTemplateViewConfiguration.DateMappers> dateMappersProvider;

  private ConfigurationModule_ProvidesDateMapperFactory(
      ConfigurationModule module,
      Provider<Context> contextProvider,
      Provider<AppTemplateViewConfiguration.DateMappers> dateMappersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dateMappersProvider = dateMappersProvider;
  }

  @Override
  public DateMapper get() {
    return providesDateMapper(module, contextProvider.get(), dateMappersProvider.get());
  }

  public static ConfigurationModule_ProvidesDateMapperFactory create(ConfigurationModule module,
      Provider<Context> contextProvider,
      Provider<AppTemplateViewConfiguration.DateMappers> dateMappersProvider) {
    return new ConfigurationModule_ProvidesDateMapperFactory(module, contextProvider, dateMappersProvider);
  }

  public static DateMapper providesDateMapper(ConfigurationModule module, Context context,
      AppTemplateViewConfiguration.DateMappers mappers) {
    // Throws NullPointerException when the module returns no mapper for these arguments.
    return Preconditions.checkNotNullFromProvides(module.providesDateMapper(context, mappers));
  }
}
