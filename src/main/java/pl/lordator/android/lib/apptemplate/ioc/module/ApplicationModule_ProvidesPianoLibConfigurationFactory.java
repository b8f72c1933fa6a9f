/*
 * Builds the PaywallConfiguration of the paywall library from the app's two nested configuration
 * types, AppConfiguration and PianoConfiguration. get() resolves both, app configuration first,
 * and passes them to the static providesPianoLibConfiguration, which calls
 * ApplicationModule.providesPianoLibConfiguration and rejects a null result. No configuration is
 * cached, so every get() rebuilds it through the module.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.paywall.PaywallConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesPianoLibConfigurationFactory implements Factory<PaywallConfiguration> {
  private final ApplicationModule module;
  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;
  /**
   * Supplies the second argument of the module method. The two configuration providers have
   * different types, so they cannot be swapped without a compile error.
   */
  private final Provider<AppTemplateApplicationConfiguration.PianoConfiguration> appPianoConfigurationProvider;

  private ApplicationModule_ProvidesPianoLibConfigurationFactory(ApplicationModule module,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
                                                                Provider<AppTemplateApplicationConfiguration.PianoConfiguration> appPianoConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.appPianoConfigurationProvider = appPianoConfigurationProvider;
  }

  @Override
  public PaywallConfiguration get() {
    return providesPianoLibConfiguration(module, appConfigurationProvider.get(), appPianoConfigurationProvider.get());
  }

  public static ApplicationModule_ProvidesPianoLibConfigurationFactory create(
      ApplicationModule module,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<AppTemplateApplicationConfiguration.PianoConfiguration> appPianoConfigurationProvider) {
    return new ApplicationModule_ProvidesPianoLibConfigurationFactory(module, appConfigurationProvider, appPianoConfigurationProvider);
  }

  public static PaywallConfiguration providesPianoLibConfiguration(ApplicationModule instance,
      AppTemplateApplicationConfiguration.AppConfiguration applicationConfiguration,
                                                                   AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions
        .checkNotNullFromProvides(instance.providesPianoLibConfiguration(applicationConfiguration, pianoConfiguration));
  }
}
