/*
 * Supplies QueryParametersInterceptor objects from a provider of PaywallConfiguration. create()
 * keeps the provider, and each get() resolves it and forwards the configuration to newInstance,
 * which constructs a fresh interceptor on every call.
 */
package pl.lordator.android.lib.paywall.interceptor;

import pl.lordator.android.lib.paywall.PaywallConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QueryParametersInterceptor_Factory implements Factory<QueryParametersInterceptor> {
  private final Provider<PaywallConfiguration> paywallConfigurationProvider;

  @Override
  public QueryParametersInterceptor get() {
    // The provider is queried on each call and nothing is cached here, so the configuration comes
    // from whatever backs that provider at the moment get() runs.
    return newInstance(paywallConfigurationProvider.get());
  }

  private QueryParametersInterceptor_Factory(
      Provider<PaywallConfiguration> paywallConfigurationProvider) {
    this.paywallConfigurationProvider = paywallConfigurationProvider;
  }

  public static QueryParametersInterceptor_Factory create(
      Provider<PaywallConfiguration> paywallConfigurationProvider) {
    return new QueryParametersInterceptor_Factory(paywallConfigurationProvider);
  }

  public static QueryParametersInterceptor newInstance(
      PaywallConfiguration paywallConfiguration) {
    return new QueryParametersInterceptor(paywallConfiguration);
  }
}
