package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.LifecycleDelegate;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import ub.b_2;
import static ub.d.checkNotNullFromProvides;
import ub.e;

/**
 * Supplies the LifecycleDelegate from ConfigurationModule and the application configuration. A new
 * configuration fetch and module call happen on each request.
 */
public final class ConfigurationModule_ProvideLifecycleDelegateFactory
    implements b_2<LifecycleDelegate> {
  private final ConfigurationModule module;

  private final e<AppTemplateApplicationConfiguration> configurationProvider;

  private ConfigurationModule_ProvideLifecycleDelegateFactory(
      ConfigurationModule module,
      e<AppTemplateApplicationConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public LifecycleDelegate get() {
    return provideLifecycleDelegate(module, configurationProvider.get());
  }

  public static ConfigurationModule_ProvideLifecycleDelegateFactory create(
      ConfigurationModule module,
      e<AppTemplateApplicationConfiguration> configurationProvider) {
    return new ConfigurationModule_ProvideLifecycleDelegateFactory(module, configurationProvider);
  }

  /**
   * Proxies {@link ConfigurationModule#provideLifecycleDelegate(AppTemplateApplicationConfiguration)}.
   */
  public static LifecycleDelegate provideLifecycleDelegate(
      ConfigurationModule instance, AppTemplateApplicationConfiguration configuration) {
    // The module result passes through checkNotNullFromProvides. The list decoration factories are
    // nullable and skip this step.
    return checkNotNullFromProvides(instance.provideLifecycleDelegate(configuration));
  }
}
