package pl.lordator.android.lib.apptemplate.paywall.composer;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import ub.b_2;
import ub.e;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaidContentVerifier_Factory implements b_2 {
  private final e pianoConfigurationProvider;

  private final e appConfigurationProvider;

  private PaidContentVerifier_Factory(
      e pianoConfigurationProvider,
      e appConfigurationProvider) {
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public PaidContentVerifier get() {
    return newInstance((AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get(), (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
  }

  public static PaidContentVerifier_Factory create(
      e pianoConfigurationProvider,
      e appConfigurationProvider) {
    return new PaidContentVerifier_Factory(pianoConfigurationProvider, appConfigurationProvider);
  }

  // Builds from ready values without stored sources. The same constructor flag check applies.
  public static PaidContentVerifier newInstance(
      AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    return new PaidContentVerifier(pianoConfiguration, appConfiguration);
  }
}
