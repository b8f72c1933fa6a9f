/*
 * Supplies a ReplaceUserApi by fetching a PaywallConfiguration and an InterceptorFactory from
 * providers and passing both to PaywallModule. It takes the same two inputs, in the same order, as
 * the PianoApi factory, but calls a different module method. No instance is kept, so each get()
 * call reaches the module again.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory;
import pl.lordator.android.lib.paywall.user.api.ReplaceUserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory implements Factory<ReplaceUserApi> {
  private final PaywallModule module;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<InterceptorFactory> interceptorFactoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory(PaywallModule module,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    this.module = module;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
  }

  @Override
  public ReplaceUserApi get() {
    // Arguments are fetched left to right. A provider that throws stops the call before the module
    // runs.
    return providesReplaceUserApi$paywall_release(module, pianoConfigurationProvider.get(), interceptorFactoryProvider.get());
  }

  public static PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory create(
      PaywallModule module, Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    return new PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory(module, pianoConfigurationProvider, interceptorFactoryProvider);
  }

  public static ReplaceUserApi providesReplaceUserApi$paywall_release(PaywallModule instance,
      PaywallConfiguration pianoConfiguration, InterceptorFactory interceptors) {
    // checkNotNullFromProvides turns a null ReplaceUserApi into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesReplaceUserApi$paywall_release(pianoConfiguration, interceptors));
  }
}
