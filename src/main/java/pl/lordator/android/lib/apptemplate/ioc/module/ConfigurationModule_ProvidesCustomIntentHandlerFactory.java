/*
 * Builds the custom intent handler from the application configuration. The factory holds the
 * module and a provider for that configuration; each get() first pulls a configuration from the
 * provider and then passes it to the module, whose result must be non-null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesCustomIntentHandlerFactory implements Factory<CustomIntentHandler> {
  private final ConfigurationModule module;

  /**
   * Held as a provider, so the configuration is fetched only when get() runs, not when the factory
   * is created.
   */
  private final Provider<AppTemplateApplicationConfiguration> configurationProvider;

  private ConfigurationModule_ProvidesCustomIntentHandlerFactory(
      ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CustomIntentHandler get() {
    // The configuration provider is queried before the module method is invoked, since it supplies
    // that method's argument.
    return providesCustomIntentHandler(module, configurationProvider.get());
  }

  public static ConfigurationModule_ProvidesCustomIntentHandlerFactory create(ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration> configurationProvider) {
    return new ConfigurationModule_ProvidesCustomIntentHandlerFactory(module, configurationProvider);
  }

  public static CustomIntentHandler providesCustomIntentHandler(ConfigurationModule module,
      AppTemplateApplicationConfiguration configuration) {
    // Throws NullPointerException if the module returns no handler for this configuration.
    return Preconditions.checkNotNullFromProvides(module.providesCustomIntentHandler(configuration));
  }
}
