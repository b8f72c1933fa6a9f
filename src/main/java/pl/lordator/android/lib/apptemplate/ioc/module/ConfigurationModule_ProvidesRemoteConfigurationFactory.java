/*
 * Assembles a RemoteConfiguration by passing the app configuration, the AppTemplateConfig and a
 * build type string to ConfigurationModule.providesRemoteConfiguration. Each dependency is held as
 * a Provider and resolved inside get, so every call pulls values from all three providers before
 * the module runs, and the result is checked for null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.AppTemplateConfig;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesRemoteConfigurationFactory implements Factory<RemoteConfiguration> {
  private final ConfigurationModule module;

  /**
   * Supplies the AppConfiguration argument, which is read first in get.
   */
  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider<AppTemplateConfig> appTemplateConfigProvider;

  /**
   * Build type as a plain String binding; its value goes to the module unchanged, and this class
   * does not check it for null.
   */
  private final Provider<String> buildTypeProvider;

  /**
   * Private, so instances come only from create; all four fields are final and keep these
   * references for the factory's lifetime.
   */
  private ConfigurationModule_ProvidesRemoteConfigurationFactory(ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<AppTemplateConfig> appTemplateConfigProvider, Provider<String> buildTypeProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.appTemplateConfigProvider = appTemplateConfigProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public RemoteConfiguration get() {
    // Providers are read in argument order: app configuration, then AppTemplateConfig, then build
    // type; an exception from any one stops the chain before the module is called.
    return providesRemoteConfiguration(module, appConfigurationProvider.get(), appTemplateConfigProvider.get(), buildTypeProvider.get());
  }

  public static ConfigurationModule_ProvidesRemoteConfigurationFactory create(
      ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<AppTemplateConfig> appTemplateConfigProvider, Provider<String> buildTypeProvider) {
    return new ConfigurationModule_ProvidesRemoteConfigurationFactory(module, appConfigurationProvider, appTemplateConfigProvider, buildTypeProvider);
  }

  /**
   * Static entry for callers already holding the three values; a null result from the module is
   * rejected with NullPointerException.
   */
  public static RemoteConfiguration providesRemoteConfiguration(ConfigurationModule instance,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      AppTemplateConfig appTemplateConfig, String buildType) {
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteConfiguration(appConfiguration, appTemplateConfig, buildType));
  }
}
