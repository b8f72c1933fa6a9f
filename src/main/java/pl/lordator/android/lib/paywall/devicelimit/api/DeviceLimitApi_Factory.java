/*
 * Builds DeviceLimitApi objects from the paywall configuration and an InterceptorFactory. Both
 * providers are resolved on every get(), and a new API object is constructed each time.
 */
package pl.lordator.android.lib.paywall.devicelimit.api;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceLimitApi_Factory implements Factory<DeviceLimitApi> {
  private final Provider<PaywallConfiguration> configurationProvider;

  private final Provider<InterceptorFactory> interceptorFactoryProvider;

  private DeviceLimitApi_Factory(Provider<PaywallConfiguration> configurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    this.configurationProvider = configurationProvider;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
  }

  @Override
  public DeviceLimitApi get() {
    // The configuration provider is called before the interceptor factory provider. If the first
    // throws, the second is never asked.
    return newInstance(configurationProvider.get(), interceptorFactoryProvider.get());
  }

  public static DeviceLimitApi_Factory create(Provider<PaywallConfiguration> configurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    return new DeviceLimitApi_Factory(configurationProvider, interceptorFactoryProvider);
  }

  /**
   * Builds the api argument that DeviceLimitApiClient_Factory.newInstance expects, for callers
   * that already hold the configuration and interceptor factory.
   */
  public static DeviceLimitApi newInstance(PaywallConfiguration configuration,
      InterceptorFactory interceptorFactory) {
    return new DeviceLimitApi(configuration, interceptorFactory);
  }
}
