/*
 * Produces a SubscriptionStatusApiClient by combining a PianoApi, the account and the paywall
 * configuration through PaywallModule. get draws one value from each provider, in that order, and
 * hands them to the static helper. The helper invokes the module and throws a NullPointerException
 * if it returns null.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.piano.api.PianoApi;
import pl.lordator.android.lib.paywall.subscription.piano.api.SubscriptionStatusApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory implements Factory<SubscriptionStatusApiClient> {
  private final PaywallModule module;

  /**
   * Typed PianoApi; its value becomes the pianoApi argument of the module method.
   */
  private final Provider<PianoApi> apiInvokerProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PaywallConfiguration> configurationProvider;

  private PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory(
      PaywallModule module, Provider<PianoApi> apiInvokerProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> configurationProvider) {
    this.module = module;
    this.apiInvokerProvider = apiInvokerProvider;
    this.accountProvider = accountProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public SubscriptionStatusApiClient get() {
    // Arguments are evaluated left to right, so if the PianoApi provider throws, the account and
    // configuration providers are never called.
    return providesSubscriptionStatusApiClient$paywall_release(module, apiInvokerProvider.get(), accountProvider.get(), configurationProvider.get());
  }

  public static PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory create(
      PaywallModule module, Provider<PianoApi> apiInvokerProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> configurationProvider) {
    return new PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory(module, apiInvokerProvider, accountProvider, configurationProvider);
  }

  /**
   * Usable without providers when the three instances are already at hand; it gives the same
   * non-null guarantee as get.
   */
  public static SubscriptionStatusApiClient providesSubscriptionStatusApiClient$paywall_release(
      PaywallModule instance, PianoApi pianoApi, PaywallAccount account,
      PaywallConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionStatusApiClient$paywall_release(pianoApi, account, configuration));
  }
}
