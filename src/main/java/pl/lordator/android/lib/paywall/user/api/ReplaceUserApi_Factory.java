/*
 * Builds ReplaceUserApi objects for Dagger from a PaywallConfiguration provider and an
 * InterceptorFactory provider. create stores both providers. Each get() reads the configuration
 * first and the interceptor factory second and passes them to newInstance, which calls the
 * ReplaceUserApi constructor, so every call yields a new instance.
 */
package pl.lordator.android.lib.paywall.user.api;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReplaceUserApi_Factory implements Factory<ReplaceUserApi> {
  /**
   * Supplies the PaywallConfiguration that is passed as the first constructor argument.
   */
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<InterceptorFactory> interceptorFactoryProvider;

  private ReplaceUserApi_Factory(Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
  }

  @Override
  public ReplaceUserApi get() {
    return newInstance(pianoConfigurationProvider.get(), interceptorFactoryProvider.get());
  }

  public static ReplaceUserApi_Factory create(
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    return new ReplaceUserApi_Factory(pianoConfigurationProvider, interceptorFactoryProvider);
  }

  /**
   * Static, so callers that already hold a configuration and an interceptor factory can build the
   * API without providers.
   */
  public static ReplaceUserApi newInstance(PaywallConfiguration pianoConfiguration,
      InterceptorFactory interceptorFactory) {
    return new ReplaceUserApi(pianoConfiguration, interceptorFactory);
  }
}
