package pl.lordator.android.lib.apptemplate.paywall;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.PaywallConfiguration;

import ub.b_2;
import ub.e;

/**
 * Builds a new PaywallManager on every get() call, from four injected sources that are read only
 * when get() runs, never in create().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaywallManager_Factory implements b_2 {
  private final e configurationProvider;

  private final e paywallProvider;

  private final e paywallConfigurationProvider;

  private final e accountProvider;

  private PaywallManager_Factory(
      e configurationProvider,
      e paywallProvider,
      e paywallConfigurationProvider,
      e accountProvider) {
    this.configurationProvider = configurationProvider;
    this.paywallProvider = paywallProvider;
    this.paywallConfigurationProvider = paywallConfigurationProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public PaywallManager get() {
    // The sources are read in constructor order. Each value is cast to the constructor's parameter
    // type, so a source yielding another type throws ClassCastException here.
    return newInstance((AppTemplateApplicationConfiguration.AppConfiguration) configurationProvider.get(), (Paywall) paywallProvider.get(), (PaywallConfiguration) paywallConfigurationProvider.get(), (Account) accountProvider.get());
  }

  public static PaywallManager_Factory create(
      e configurationProvider,
      e paywallProvider,
      e paywallConfigurationProvider,
      e accountProvider) {
    return new PaywallManager_Factory(configurationProvider, paywallProvider, paywallConfigurationProvider, accountProvider);
  }

  // Builds from ready values without any factory instance or stored sources.
  public static PaywallManager newInstance(
      AppTemplateApplicationConfiguration.AppConfiguration configuration, Paywall paywall,
      PaywallConfiguration paywallConfiguration, Account account) {
    return new PaywallManager(configuration, paywall, paywallConfiguration, account);
  }
}
