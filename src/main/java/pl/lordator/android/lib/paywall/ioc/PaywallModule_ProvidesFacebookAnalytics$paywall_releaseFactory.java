/*
 * Supplies FacebookAnalytics by passing an Android Context and a PaywallConfiguration to
 * PaywallModule.providesFacebookAnalytics$paywall_release. create() holds the module and both
 * providers; each get() resolves the context, then the configuration, and the static helper
 * invokes the module and throws if it returns null. No instance is kept here, so the module method
 * runs on every get().
 */
package pl.lordator.android.lib.paywall.ioc;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.analytics.FacebookAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory implements Factory<FacebookAnalytics> {
  private final PaywallModule module;

  private final Provider<Context> contextProvider;

  /**
   * Configuration provider, resolved after Context and passed as the module's second argument.
   */
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  @Override
  public FacebookAnalytics get() {
    return providesFacebookAnalytics$paywall_release(module, contextProvider.get(), pianoConfigurationProvider.get());
  }

  private PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory(PaywallModule module,
      Provider<Context> contextProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  public static PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory create(
      PaywallModule module, Provider<Context> contextProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    return new PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory(module, contextProvider, pianoConfigurationProvider);
  }

  public static FacebookAnalytics providesFacebookAnalytics$paywall_release(PaywallModule instance,
      Context context, PaywallConfiguration pianoConfiguration) {
    // Callable directly with concrete values; a null result from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFacebookAnalytics$paywall_release(context, pianoConfiguration));
  }
}
