/*
 * Supplies PianoSubscriptionStatusApiClient objects to Dagger from providers of PianoApi,
 * PaywallAccount and PaywallConfiguration. create records the three providers, get resolves them
 * in that order, and newInstance passes them straight to the client constructor.
 */
package pl.lordator.android.lib.paywall.subscription.piano.api;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.piano.api.PianoApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PianoSubscriptionStatusApiClient_Factory implements Factory<PianoSubscriptionStatusApiClient> {
  private final Provider<PianoApi> pianoApiProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PaywallConfiguration> configurationProvider;

  @Override
  public PianoSubscriptionStatusApiClient get() {
    // Each call queries all three providers anew and returns a distinct client, because
    // newInstance always calls new.
    return newInstance(pianoApiProvider.get(), accountProvider.get(), configurationProvider.get());
  }

  private PianoSubscriptionStatusApiClient_Factory(Provider<PianoApi> pianoApiProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> configurationProvider) {
    this.pianoApiProvider = pianoApiProvider;
    this.accountProvider = accountProvider;
    this.configurationProvider = configurationProvider;
  }

  public static PianoSubscriptionStatusApiClient_Factory create(
      Provider<PianoApi> pianoApiProvider, Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> configurationProvider) {
    return new PianoSubscriptionStatusApiClient_Factory(pianoApiProvider, accountProvider, configurationProvider);
  }

  /**
   * All parameter types are distinct, so reordering the arguments here or in the constructor call
   * is caught at compile time.
   */
  public static PianoSubscriptionStatusApiClient newInstance(PianoApi pianoApi,
      PaywallAccount account, PaywallConfiguration configuration) {
    return new PianoSubscriptionStatusApiClient(pianoApi, account, configuration);
  }
}
