package pl.lordator.android.lib.apptemplate.internal;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import injection.Factory;
import injection.Provider2;

/**
 * get() creates a new RemoteConfiguration each time, pulling fresh values from all three
 * providers.
 */
public final class RemoteConfiguration_Factory implements Factory<RemoteConfiguration> {
  private final Provider2<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider2<AppTemplateConfig> appTemplateConfigProvider;

  /**
   * Supplies the build type that RemoteConfiguration compares against "debug" and "alpha".
   */
  private final Provider2<String> buildTypeProvider;

  @Override
  public RemoteConfiguration get() {
    // The providers must stay in constructor order: app configuration, template config, then build
    // type.
    return newInstance(appConfigurationProvider.get(), appTemplateConfigProvider.get(), buildTypeProvider.get());
  }

  private RemoteConfiguration_Factory(Provider2<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
                              Provider2<AppTemplateConfig> appTemplateConfigProvider,
                              Provider2<String> buildTypeProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.appTemplateConfigProvider = appTemplateConfigProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  public static RemoteConfiguration_Factory create(
      Provider2<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider2<AppTemplateConfig> appTemplateConfigProvider,
      Provider2<String> buildTypeProvider) {
    return new RemoteConfiguration_Factory(appConfigurationProvider, appTemplateConfigProvider, buildTypeProvider);
  }

  /**
   * Builds directly from ready values; get() routes through here too.
   */
  public static RemoteConfiguration newInstance(
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      AppTemplateConfig appTemplateConfig, String buildType) {
    return new RemoteConfiguration(appConfiguration, appTemplateConfig, buildType);
  }
}
