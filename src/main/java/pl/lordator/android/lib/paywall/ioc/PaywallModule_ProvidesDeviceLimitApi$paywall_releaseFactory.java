/*
 * Supplies DeviceLimitApi by calling PaywallModule.providesDeviceLimitApi$paywall_release with a
 * PaywallConfiguration and an InterceptorFactory. create() keeps the module and both providers;
 * get() resolves the configuration first, then the interceptor factory, and the static helper
 * rejects a null result. The DeviceLimitApiClient factory in this package takes a DeviceLimitApi
 * provider under the name apiInvoker.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApi;
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory implements Factory<DeviceLimitApi> {
  private final PaywallModule module;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  /**
   * Resolved once per get() call and passed to the module as its second argument.
   */
  private final Provider<InterceptorFactory> interceptorFactoryProvider;

  @Override
  public DeviceLimitApi get() {
    // Configuration before interceptor factory; an exception from the first provider stops the
    // call before the second is consulted.
    return providesDeviceLimitApi$paywall_release(module, pianoConfigurationProvider.get(), interceptorFactoryProvider.get());
  }

  private PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory(PaywallModule module,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    this.module = module;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
  }

  public static PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory create(
      PaywallModule module, Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    return new PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory(module, pianoConfigurationProvider, interceptorFactoryProvider);
  }

  public static DeviceLimitApi providesDeviceLimitApi$paywall_release(PaywallModule instance,
      PaywallConfiguration pianoConfiguration, InterceptorFactory interceptorFactory) {
    // A null result from the module throws NullPointerException here rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceLimitApi$paywall_release(pianoConfiguration, interceptorFactory));
  }
}
