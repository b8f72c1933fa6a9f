package pl.lordator.android.lib.paywall.devicelimit.api;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import ub.b_2;
import ub.e;

/**
 * Returns a new DeviceLimitApiClient on each get(). The Context comes from its own source, like
 * every other dependency.
 */
public final class DeviceLimitApiClient_Factory implements b_2<DeviceLimitApiClient> {
  private final e<Context> contextProvider;

  private final e<DeviceLimitApi> apiProvider;

  private final e<PaywallConfiguration> configurationProvider;

  private final e<PaywallAccount> accountProvider;

  private final e<PaywallPreferences> preferencesProvider;

  private DeviceLimitApiClient_Factory(e<Context> contextProvider,
      e<DeviceLimitApi> apiProvider,
      e<PaywallConfiguration> configurationProvider,
      e<PaywallAccount> accountProvider,
      e<PaywallPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configurationProvider = configurationProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceLimitApiClient get() {
    return newInstance(contextProvider.get(), apiProvider.get(), configurationProvider.get(), accountProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point, since the constructor is private.
   */
  public static DeviceLimitApiClient_Factory create(e<Context> contextProvider,
      e<DeviceLimitApi> apiProvider, e<PaywallConfiguration> configurationProvider,
      e<PaywallAccount> accountProvider,
      e<PaywallPreferences> preferencesProvider) {
    return new DeviceLimitApiClient_Factory(contextProvider, apiProvider, configurationProvider, accountProvider, preferencesProvider);
  }

  public static DeviceLimitApiClient newInstance(Context context, DeviceLimitApi api,
      PaywallConfiguration configuration, PaywallAccount account,
      PaywallPreferences preferences) {
    return new DeviceLimitApiClient(context, api, configuration, account, preferences);
  }
}
