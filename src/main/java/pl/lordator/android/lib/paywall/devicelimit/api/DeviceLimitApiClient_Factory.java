/*
 * Builds DeviceLimitApiClient objects from five providers, one of them an Android Context. get()
 * resolves all five and passes them through newInstance to the constructor, making a new client on
 * each call. Its DeviceLimitApi dependency is the type DeviceLimitApi_Factory builds, so a full
 * build of the client also needs that API's configuration and interceptor factory.
 */
package pl.lordator.android.lib.paywall.devicelimit.api;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceLimitApiClient_Factory implements Factory<DeviceLimitApiClient> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceLimitApi> apiProvider;

  /**
   * PaywallConfiguration is needed here and again by DeviceLimitApi itself. Whether both receive
   * one shared object depends on what the two providers return.
   */
  private final Provider<PaywallConfiguration> configurationProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PaywallPreferences> preferencesProvider;

  private DeviceLimitApiClient_Factory(Provider<Context> contextProvider,
      Provider<DeviceLimitApi> apiProvider,
      Provider<PaywallConfiguration> configurationProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configurationProvider = configurationProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceLimitApiClient get() {
    // Argument order matches the constructor: context, api, configuration, account, preferences.
    // Each provider is called once per get().
    return newInstance(contextProvider.get(), apiProvider.get(), configurationProvider.get(), accountProvider.get(), preferencesProvider.get());
  }

  public static DeviceLimitApiClient_Factory create(Provider<Context> contextProvider,
      Provider<DeviceLimitApi> apiProvider, Provider<PaywallConfiguration> configurationProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallPreferences> preferencesProvider) {
    return new DeviceLimitApiClient_Factory(contextProvider, apiProvider, configurationProvider, accountProvider, preferencesProvider);
  }

  public static DeviceLimitApiClient newInstance(Context context, DeviceLimitApi api,
      PaywallConfiguration configuration, PaywallAccount account,
      PaywallPreferences preferences) {
    return new DeviceLimitApiClient(context, api, configuration, account, preferences);
  }
}
