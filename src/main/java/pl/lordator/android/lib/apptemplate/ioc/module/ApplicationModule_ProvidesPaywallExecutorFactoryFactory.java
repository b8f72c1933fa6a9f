/*
 * Creates the PaywallExecutorFactory from five resolved dependencies: the nested
 * PianoConfiguration, a ComposerRequestBuilder, the RemoteConfiguration, an Android Context and a
 * Composer. get() resolves each in field order and passes them, with the held module, to the
 * static providesPaywallExecutorFactory. That method calls
 * ApplicationModule.providesPaywallExecutorFactory and rejects null. The value produced is itself
 * a PaywallExecutorFactory, which this class only builds and never uses.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.paywall.composer.Composer;
import pl.lordator.android.lib.apptemplate.paywall.composer.ComposerRequestBuilder;
import pl.lordator.android.lib.article.configuration.paywall.PaywallExecutorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesPaywallExecutorFactoryFactory implements Factory<PaywallExecutorFactory> {
  private final ApplicationModule module;
  private final Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider;
  /**
   * Resolved second on each get(), matching the second parameter of the module method.
   */
  private final Provider<ComposerRequestBuilder> composerRequestBuilderProvider;
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Composer> composerProvider;

  private ApplicationModule_ProvidesPaywallExecutorFactoryFactory(
      ApplicationModule module,
      Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider,
      Provider<ComposerRequestBuilder> composerRequestBuilderProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<Context> contextProvider,
      Provider<Composer> composerProvider) {
    this.module = module;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.composerRequestBuilderProvider = composerRequestBuilderProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.contextProvider = contextProvider;
    this.composerProvider = composerProvider;
  }

  @Override
  public PaywallExecutorFactory get() {
    // Arguments are resolved left to right: piano configuration, request builder, remote
    // configuration, context, composer. An exception from any provider aborts the call before
    // later providers or the module run.
    return providesPaywallExecutorFactory(
        module, pianoConfigurationProvider.get(), composerRequestBuilderProvider.get(), remoteConfigurationProvider.get(), contextProvider.get(), composerProvider.get());
  }

  /**
   * create() stores the five providers without resolving any, so providers can be handed over
   * before their targets are built.
   */
  public static ApplicationModule_ProvidesPaywallExecutorFactoryFactory create(
      ApplicationModule module,
      Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider,
      Provider<ComposerRequestBuilder> composerRequestBuilderProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<Context> contextProvider,
      Provider<Composer> composerProvider) {
    return new ApplicationModule_ProvidesPaywallExecutorFactoryFactory(
        module,
        pianoConfigurationProvider,
        composerRequestBuilderProvider,
        remoteConfigurationProvider,
        contextProvider,
        composerProvider);
  }

  public static PaywallExecutorFactory providesPaywallExecutorFactory(ApplicationModule instance,
                                                                      AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
                                                                      ComposerRequestBuilder composerRequestBuilder,
                                                                      RemoteConfiguration remoteConfiguration,
                                                                      Context context,
                                                                      Composer composer) {
    // A null PaywallExecutorFactory from the module triggers NullPointerException here.
    return Preconditions
        .checkNotNullFromProvides(instance.providesPaywallExecutorFactory(pianoConfiguration, composerRequestBuilder, remoteConfiguration, context, composer));
  }
}
