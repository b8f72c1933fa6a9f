package pl.lordator.android.lib.paywall.devicelimit.api;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory;

import ub.b_2;
import ub.e;

/**
 * Builds a new DeviceLimitApi on each get() from the configuration and interceptor factory
 * sources.
 */
public final class DeviceLimitApi_Factory implements b_2<DeviceLimitApi> {
  private final e<PaywallConfiguration> configurationProvider;

  private final e<InterceptorFactory> interceptorFactoryProvider;

  private DeviceLimitApi_Factory(e<PaywallConfiguration> configurationProvider,
      e<InterceptorFactory> interceptorFactoryProvider) {
    this.configurationProvider = configurationProvider;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
  }

  @Override
  public DeviceLimitApi get() {
    return newInstance(configurationProvider.get(), interceptorFactoryProvider.get());
  }

  public static DeviceLimitApi_Factory create(e<PaywallConfiguration> configurationProvider,
      e<InterceptorFactory> interceptorFactoryProvider) {
    return new DeviceLimitApi_Factory(configurationProvider, interceptorFactoryProvider);
  }

  public static DeviceLimitApi newInstance(PaywallConfiguration configuration,
      InterceptorFactory interceptorFactory) {
    return new DeviceLimitApi(configuration, interceptorFactory);
  }
}
