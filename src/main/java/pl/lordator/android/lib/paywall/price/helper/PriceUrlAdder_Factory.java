/*
 * Builds PriceUrlAdder instances for Dagger from one PaywallPreferences provider. The provider is
 * resolved on each get call, and the result passes through newInstance to the constructor.
 */
package pl.lordator.android.lib.paywall.price.helper;

import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceUrlAdder_Factory implements Factory<PriceUrlAdder> {
  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  @Override
  public PriceUrlAdder get() {
    return newInstance(paywallPreferencesProvider.get());
  }

  /**
   * Only create calls this constructor. It stores the provider without querying it, so no
   * PaywallPreferences is obtained until get runs.
   */
  private PriceUrlAdder_Factory(Provider<PaywallPreferences> paywallPreferencesProvider) {
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  public static PriceUrlAdder_Factory create(
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    return new PriceUrlAdder_Factory(paywallPreferencesProvider);
  }

  public static PriceUrlAdder newInstance(PaywallPreferences paywallPreferences) {
    return new PriceUrlAdder(paywallPreferences);
  }
}
