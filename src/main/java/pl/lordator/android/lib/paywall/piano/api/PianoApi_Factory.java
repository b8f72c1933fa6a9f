/*
 * Supplies PianoApi instances to Dagger. create wraps the two providers in a factory. Each get
 * call pulls a PaywallConfiguration and an InterceptorFactory from them and passes both to
 * newInstance, which calls the PianoApi constructor.
 */
package pl.lordator.android.lib.paywall.piano.api;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PianoApi_Factory implements Factory<PianoApi> {
  private final Provider<PaywallConfiguration> paywallConfigurationProvider;

  private final Provider<InterceptorFactory> interceptorFactoryProvider;

  @Override
  public PianoApi get() {
    // The providers are queried on every call, not at construction, so each get builds a new
    // PianoApi from whatever the providers return at that moment.
    return newInstance(paywallConfigurationProvider.get(), interceptorFactoryProvider.get());
  }

  private PianoApi_Factory(Provider<PaywallConfiguration> paywallConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    this.paywallConfigurationProvider = paywallConfigurationProvider;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
  }

  public static PianoApi_Factory create(Provider<PaywallConfiguration> paywallConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    return new PianoApi_Factory(paywallConfigurationProvider, interceptorFactoryProvider);
  }

  public static PianoApi newInstance(PaywallConfiguration paywallConfiguration,
      InterceptorFactory interceptorFactory) {
    return new PianoApi(paywallConfiguration, interceptorFactory);
  }
}
