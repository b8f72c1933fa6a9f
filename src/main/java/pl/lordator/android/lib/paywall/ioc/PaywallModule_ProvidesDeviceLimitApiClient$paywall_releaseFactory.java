/*
 * Supplies DeviceLimitApiClient through
 * PaywallModule.providesDeviceLimitApiClient$paywall_release, combining an Android Context, a
 * DeviceLimitApi, a PaywallConfiguration, a PaywallAccount and PaywallPreferences. create() stores
 * the module with one provider for each input. Every get() resolves the providers in that order
 * and calls the static helper, which runs the module method and converts a null result into an
 * exception. The client is rebuilt on each get(), since this class holds no instance of its own.
 */
package pl.lordator.android.lib.paywall.ioc;

import android.content.Context;

import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApi;
import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApiClient;
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory implements Factory<DeviceLimitApiClient> {
  private final PaywallModule module;

  private final Provider<Context> contextProvider;

  /**
   * DeviceLimitApi binding, named apiInvoker here and in the module call; the DeviceLimitApi
   * factory in this package supplies objects of that type.
   */
  private final Provider<DeviceLimitApi> apiInvokerProvider;

  private final Provider<PaywallConfiguration> configurationProvider;

  private final Provider<PaywallAccount> accountProvider;

  private final Provider<PaywallPreferences> preferencesProvider;

  @Override
  public DeviceLimitApiClient get() {
    // Resolving the DeviceLimitApi provider may in turn resolve configuration and interceptor
    // factory providers, so one get() here can trigger a chain of construction.
    return providesDeviceLimitApiClient$paywall_release(module, contextProvider.get(), apiInvokerProvider.get(), configurationProvider.get(), accountProvider.get(), preferencesProvider.get());
  }

  private PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory(PaywallModule module,
      Provider<Context> contextProvider, Provider<DeviceLimitApi> apiInvokerProvider,
      Provider<PaywallConfiguration> configurationProvider,
      Provider<PaywallAccount> accountProvider, Provider<PaywallPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiInvokerProvider = apiInvokerProvider;
    this.configurationProvider = configurationProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory create(
      PaywallModule module, Provider<Context> contextProvider,
      Provider<DeviceLimitApi> apiInvokerProvider,
      Provider<PaywallConfiguration> configurationProvider,
      Provider<PaywallAccount> accountProvider,
      Provider<PaywallPreferences> preferencesProvider) {
    return new PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory(module, contextProvider, apiInvokerProvider, configurationProvider, accountProvider, preferencesProvider);
  }

  public static DeviceLimitApiClient providesDeviceLimitApiClient$paywall_release(
      PaywallModule instance, Context context, DeviceLimitApi apiInvoker,
      PaywallConfiguration configuration, PaywallAccount account,
      PaywallPreferences preferences) {
    // Argument order mirrors the module: context, apiInvoker, configuration, account, preferences.
    // A null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceLimitApiClient$paywall_release(context, apiInvoker, configuration, account, preferences));
  }
}
