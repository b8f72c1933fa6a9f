/*
 * Assembles a ComposerRequestBuilder from five collaborators: a PaidContentVerifier, the Account,
 * the two nested configuration types of AppTemplateApplicationConfiguration, and a
 * FetchController. Each sits behind its own Provider, so nothing is resolved until get() runs.
 * get() then resolves all five and passes them, with the module, to the static
 * provideComposerRequestBuilder, which invokes the module method and rejects null. The Composer
 * and paywall executor factories in this package take a provider of ComposerRequestBuilder, the
 * type this factory produces.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.paywall.composer.ComposerRequestBuilder;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideComposerRequestBuilderFactory implements Factory<ComposerRequestBuilder> {
  private final ApplicationModule module;
  private final Provider<PaidContentVerifier> paidContentVerifierProvider;
  private final Provider<Account> accountProvider;
  private final Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider;
  private final Provider<FetchController> fetchControllerProvider;
  /**
   * Named applicationConfigurationProvider but typed to the nested AppConfiguration. Its value is
   * passed last to the module method as appConfiguration.
   */
  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> applicationConfigurationProvider;

  private ApplicationModule_ProvideComposerRequestBuilderFactory(
      ApplicationModule module,
      Provider<PaidContentVerifier> paidContentVerifierProvider,
      Provider<Account> accountProvider,
      Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider,
      Provider<FetchController> fetchControllerProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> applicationConfigurationProvider) {
    this.module = module;
    this.paidContentVerifierProvider = paidContentVerifierProvider;
    this.accountProvider = accountProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.fetchControllerProvider = fetchControllerProvider;
    this.applicationConfigurationProvider = applicationConfigurationProvider;
  }

  @Override
  public ComposerRequestBuilder get() {
    // Each provider is queried once per call, left to right, in the same order as the module
    // method's parameters. No result is kept between calls.
    return provideComposerRequestBuilder(
        module,
        paidContentVerifierProvider.get(),
        accountProvider.get(),
        pianoConfigurationProvider.get(),
        fetchControllerProvider.get(),
        applicationConfigurationProvider.get());
  }

  /**
   * create() only stores the providers and resolves none of them, so it can be called while the
   * dependencies are still being wired.
   */
  public static ApplicationModule_ProvideComposerRequestBuilderFactory create(
      ApplicationModule module,
      Provider<PaidContentVerifier> paidContentVerifierProvider,
      Provider<Account> accountProvider,
      Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider,
      Provider<FetchController> fetchControllerProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> applicationConfigurationProvider) {
    return new ApplicationModule_ProvideComposerRequestBuilderFactory(
        module,
        paidContentVerifierProvider,
        accountProvider,
        pianoConfigurationProvider,
        fetchControllerProvider,
        applicationConfigurationProvider);
  }

  public static ComposerRequestBuilder provideComposerRequestBuilder(
      ApplicationModule instance,
      PaidContentVerifier paidContentVerifier,
      Account account,
      AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
      FetchController fetchController,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions
        .checkNotNullFromProvides(instance.provideComposerRequestBuilder(paidContentVerifier, account, pianoConfiguration, fetchController, appConfiguration));
  }
}
