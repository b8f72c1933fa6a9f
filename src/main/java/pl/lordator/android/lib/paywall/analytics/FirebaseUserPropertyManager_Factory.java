/*
 * Dagger factory for FirebaseUserPropertyManager, combining the Android Context, the paywall
 * account, the PaywallConfiguration and PaywallPreferences. create stores the providers and they
 * are only called when get runs. Each get produces a new manager through newInstance, since the
 * factory keeps no instance.
 */
package pl.lordator.android.lib.paywall.analytics;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseUserPropertyManager_Factory implements Factory<FirebaseUserPropertyManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  private FirebaseUserPropertyManager_Factory(Provider<Context> contextProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
  }

  @Override
  public FirebaseUserPropertyManager get() {
    // Resolves the four providers in the order context, account, configuration, preferences, which
    // matches the constructor parameter order.
    return newInstance(contextProvider.get(), accountProvider.get(), pianoConfigurationProvider.get(), paywallPreferencesProvider.get());
  }

  /**
   * No argument is checked here; a null provider fails only once get is called.
   */
  public static FirebaseUserPropertyManager_Factory create(Provider<Context> contextProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider) {
    return new FirebaseUserPropertyManager_Factory(contextProvider, accountProvider, pianoConfigurationProvider, paywallPreferencesProvider);
  }

  /**
   * Plain constructor call, shared by get and by any code that already holds the four resolved
   * dependencies.
   */
  public static FirebaseUserPropertyManager newInstance(Context context, PaywallAccount account,
      PaywallConfiguration pianoConfiguration, PaywallPreferences paywallPreferences) {
    return new FirebaseUserPropertyManager(context, account, pianoConfiguration, paywallPreferences);
  }
}
