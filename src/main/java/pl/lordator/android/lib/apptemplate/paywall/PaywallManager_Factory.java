/*
 * Supplies PaywallManager instances for Dagger. create stores four providers. Each get call asks
 * every provider for a value, casts it to the expected type and hands the four to newInstance,
 * which calls the PaywallManager constructor. Nothing is cached, so each get builds a new manager
 * and asks the providers again.
 */
package pl.lordator.android.lib.apptemplate.paywall;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.PaywallConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaywallManager_Factory implements Factory {
  private final Provider configurationProvider;

  private final Provider paywallProvider;

  private final Provider paywallConfigurationProvider;

  private final Provider accountProvider;

  // The constructor is private, so instances come only from create.
  private PaywallManager_Factory(
      Provider configurationProvider,
      Provider paywallProvider,
      Provider paywallConfigurationProvider,
      Provider accountProvider) {
    this.configurationProvider = configurationProvider;
    this.paywallProvider = paywallProvider;
    this.paywallConfigurationProvider = paywallConfigurationProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public PaywallManager get() {
    // The argument order must match the constructor: configuration, paywall, paywall
    // configuration, account. A provider that returns a value of another type fails its cast here.
    return newInstance((AppTemplateApplicationConfiguration.AppConfiguration) configurationProvider.get(), (Paywall) paywallProvider.get(), (PaywallConfiguration) paywallConfigurationProvider.get(), (Account) accountProvider.get());
  }

  public static PaywallManager_Factory create(
      Provider configurationProvider,
      Provider paywallProvider,
      Provider paywallConfigurationProvider,
      Provider accountProvider) {
    return new PaywallManager_Factory(configurationProvider, paywallProvider, paywallConfigurationProvider, accountProvider);
  }

  // Builds a manager directly from ready values, with no providers involved.
  public static PaywallManager newInstance(
      AppTemplateApplicationConfiguration.AppConfiguration configuration, Paywall paywall,
      PaywallConfiguration paywallConfiguration, Account account) {
    return new PaywallManager(configuration, paywall, paywallConfiguration, account);
  }
}
