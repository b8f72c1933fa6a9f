/*
 * Supplies RemoteConfiguration objects through three injected providers. get() reads the app
 * configuration, the template config and the build type string each time it is called and hands
 * them to newInstance, so every call yields a new RemoteConfiguration. Factories are obtained only
 * through create, since the constructor is private.
 */
package pl.lordator.android.lib.apptemplate.internal;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteConfiguration_Factory implements Factory<RemoteConfiguration> {
  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider<AppTemplateConfig> appTemplateConfigProvider;

  /**
   * Supplies the build type string; RemoteConfiguration compares it with "debug" and "alpha" to
   * decide whether the build counts as a developer build.
   */
  private final Provider<String> buildTypeProvider;

  @Override
  public RemoteConfiguration get() {
    // Argument order must match the RemoteConfiguration constructor: app configuration, template
    // config, build type.
    return newInstance(appConfigurationProvider.get(), appTemplateConfigProvider.get(), buildTypeProvider.get());
  }

  private RemoteConfiguration_Factory(Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
                              Provider<AppTemplateConfig> appTemplateConfigProvider,
                              Provider<String> buildTypeProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.appTemplateConfigProvider = appTemplateConfigProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  public static RemoteConfiguration_Factory create(
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<AppTemplateConfig> appTemplateConfigProvider,
      Provider<String> buildTypeProvider) {
    return new RemoteConfiguration_Factory(appConfigurationProvider, appTemplateConfigProvider, buildTypeProvider);
  }

  public static RemoteConfiguration newInstance(
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      AppTemplateConfig appTemplateConfig, String buildType) {
    return new RemoteConfiguration(appConfiguration, appTemplateConfig, buildType);
  }
}
