/*
 * Supplies PaidContentVerifier instances. Each get pulls the Piano and app configurations from the
 * stored providers and passes them, in that order, to newInstance, which calls the constructor.
 * That constructor throws IllegalArgumentException when both the locked and unlocked article flags
 * are non-empty, so a misconfigured Piano configuration shows up as a failure of get.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaidContentVerifier_Factory implements Factory {
  private final Provider pianoConfigurationProvider;

  private final Provider appConfigurationProvider;

  private PaidContentVerifier_Factory(
      Provider pianoConfigurationProvider,
      Provider appConfigurationProvider) {
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public PaidContentVerifier get() {
    // No caching is done here, so every call builds a new verifier and repeats the flag check.
    return newInstance((AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
  }

  public static PaidContentVerifier_Factory create(
      Provider pianoConfigurationProvider,
      Provider appConfigurationProvider) {
    return new PaidContentVerifier_Factory(pianoConfigurationProvider, appConfigurationProvider);
  }

  public static PaidContentVerifier newInstance(
      AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    return new PaidContentVerifier(pianoConfiguration, appConfiguration);
  }
}
