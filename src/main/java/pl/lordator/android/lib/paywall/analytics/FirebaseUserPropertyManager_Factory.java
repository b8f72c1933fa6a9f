package pl.lordator.android.lib.paywall.analytics;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import ub.b_2;
import ub.e;

/**
 * Creates a new FirebaseUserPropertyManager on every get(). The four providers are read on each
 * call, not once at construction.
 */
public final class FirebaseUserPropertyManager_Factory implements b_2<FirebaseUserPropertyManager> {
  private final e<Context> contextProvider;

  private final e<PaywallAccount> accountProvider;

  private final e<PaywallConfiguration> pianoConfigurationProvider;

  private final e<PaywallPreferences> paywallPreferencesProvider;

  private FirebaseUserPropertyManager_Factory(e<Context> contextProvider,
      e<PaywallAccount> accountProvider,
      e<PaywallConfiguration> pianoConfigurationProvider,
      e<PaywallPreferences> paywallPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  @Override
  public FirebaseUserPropertyManager get() {
    // Order matches the constructor: context, account, configuration, preferences. All four types
    // differ, so a swap would not compile.
    return newInstance(contextProvider.get(), accountProvider.get(), pianoConfigurationProvider.get(), paywallPreferencesProvider.get());
  }

  public static FirebaseUserPropertyManager_Factory create(e<Context> contextProvider,
      e<PaywallAccount> accountProvider,
      e<PaywallConfiguration> pianoConfigurationProvider,
      e<PaywallPreferences> paywallPreferencesProvider) {
    return new FirebaseUserPropertyManager_Factory(contextProvider, accountProvider, pianoConfigurationProvider, paywallPreferencesProvider);
  }

  /**
   * Direct construction path for callers that already have the four dependencies.
   */
  public static FirebaseUserPropertyManager newInstance(Context context, PaywallAccount account,
      PaywallConfiguration pianoConfiguration, PaywallPreferences paywallPreferences) {
    return new FirebaseUserPropertyManager(context, account, pianoConfiguration, paywallPreferences);
  }
}
