/*
 * Supplies AuthHeaderInterceptor objects from a provider of PaywallConfiguration. create() stores
 * the provider, and every get() reads the configuration and passes it to newInstance, so each call
 * yields a separate interceptor built around whatever configuration the provider returns then.
 */
package pl.lordator.android.lib.paywall.interceptor;

import pl.lordator.android.lib.paywall.PaywallConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthHeaderInterceptor_Factory implements Factory<AuthHeaderInterceptor> {
  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  @Override
  public AuthHeaderInterceptor get() {
    return newInstance(pianoConfigurationProvider.get());
  }

  private AuthHeaderInterceptor_Factory(
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  public static AuthHeaderInterceptor_Factory create(
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    return new AuthHeaderInterceptor_Factory(pianoConfigurationProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already hold a configuration and want
   * an interceptor built from it directly.
   */
  public static AuthHeaderInterceptor newInstance(PaywallConfiguration pianoConfiguration) {
    return new AuthHeaderInterceptor(pianoConfiguration);
  }
}
