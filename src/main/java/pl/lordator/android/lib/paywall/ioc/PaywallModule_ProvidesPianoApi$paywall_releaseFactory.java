/*
 * Obtains a PianoApi by passing a PaywallConfiguration and an InterceptorFactory from their
 * providers to PaywallModule. Each get() call asks the module again, and a null result becomes a
 * NullPointerException.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory;
import pl.lordator.android.lib.paywall.piano.api.PianoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesPianoApi$paywall_releaseFactory implements Factory<PianoApi> {
  private final PaywallModule module;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  /**
   * Read only inside get(), so the InterceptorFactory is not requested while this factory is
   * merely being created.
   */
  private final Provider<InterceptorFactory> interceptorFactoryProvider;

  private PaywallModule_ProvidesPianoApi$paywall_releaseFactory(PaywallModule module,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    this.module = module;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
  }

  @Override
  public PianoApi get() {
    // Configuration is requested before the interceptor factory. If either provider throws, the
    // module method is never called.
    return providesPianoApi$paywall_release(module, pianoConfigurationProvider.get(), interceptorFactoryProvider.get());
  }

  public static PaywallModule_ProvidesPianoApi$paywall_releaseFactory create(PaywallModule module,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<InterceptorFactory> interceptorFactoryProvider) {
    return new PaywallModule_ProvidesPianoApi$paywall_releaseFactory(module, pianoConfigurationProvider, interceptorFactoryProvider);
  }

  public static PianoApi providesPianoApi$paywall_release(PaywallModule instance,
      PaywallConfiguration pianoConfiguration, InterceptorFactory interceptors) {
    // The module's result is checked for null before being handed back.
    return Preconditions.checkNotNullFromProvides(instance.providesPianoApi$paywall_release(pianoConfiguration, interceptors));
  }
}
