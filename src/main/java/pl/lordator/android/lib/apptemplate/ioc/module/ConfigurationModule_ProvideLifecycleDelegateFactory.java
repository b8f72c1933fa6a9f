/*
 * Produces a LifecycleDelegate by asking the held ConfigurationModule for one. The module builds
 * it from an AppTemplateApplicationConfiguration that its provider supplies at call time. The
 * constructor is private, so create() is the only entry point, and it stores both arguments
 * unchanged. Each get() resolves the configuration and calls the module again; this class caches
 * nothing.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.LifecycleDelegate;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvideLifecycleDelegateFactory
    implements Factory<LifecycleDelegate> {
  private final ConfigurationModule module;

  private final Provider<AppTemplateApplicationConfiguration> configurationProvider;

  private ConfigurationModule_ProvideLifecycleDelegateFactory(
      ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public LifecycleDelegate get() {
    // The configuration provider is queried before the module is called, so a failure there stops
    // the delegate from being built.
    return provideLifecycleDelegate(module, configurationProvider.get());
  }

  public static ConfigurationModule_ProvideLifecycleDelegateFactory create(
      ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration> configurationProvider) {
    return new ConfigurationModule_ProvideLifecycleDelegateFactory(module, configurationProvider);
  }

  /**
   * Proxies {@link ConfigurationModule#provideLifecycleDelegate(AppTemplateApplicationConfiguration)}.
   */
  public static LifecycleDelegate provideLifecycleDelegate(
      ConfigurationModule instance, AppTemplateApplicationConfiguration configuration) {
    // A null delegate from the module is turned into an exception here.
    return checkNotNullFromProvides(instance.provideLifecycleDelegate(configuration));
  }
}
