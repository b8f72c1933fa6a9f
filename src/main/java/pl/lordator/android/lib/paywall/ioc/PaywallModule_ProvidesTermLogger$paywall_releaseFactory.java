/*
 * Supplies a TermLogger that PaywallModule builds from a ConversionLoggerApiClient. Each get takes
 * the client from its provider and passes it to the static helper, which rejects a null module
 * result with a NullPointerException.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.conversion.api.ConversionLoggerApiClient;
import pl.lordator.android.lib.paywall.term.domain.TermLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesTermLogger$paywall_releaseFactory implements Factory<TermLogger> {
  private final PaywallModule module;

  private final Provider<ConversionLoggerApiClient> conversionLoggerApiClientProvider;

  private PaywallModule_ProvidesTermLogger$paywall_releaseFactory(PaywallModule module,
      Provider<ConversionLoggerApiClient> conversionLoggerApiClientProvider) {
    this.module = module;
    this.conversionLoggerApiClientProvider = conversionLoggerApiClientProvider;
  }

  @Override
  public TermLogger get() {
    // The client provider is asked again on each call; whether the same client comes back depends
    // on that provider's binding.
    return providesTermLogger$paywall_release(module, conversionLoggerApiClientProvider.get());
  }

  public static PaywallModule_ProvidesTermLogger$paywall_releaseFactory create(
      PaywallModule module,
      Provider<ConversionLoggerApiClient> conversionLoggerApiClientProvider) {
    return new PaywallModule_ProvidesTermLogger$paywall_releaseFactory(module, conversionLoggerApiClientProvider);
  }

  /**
   * Direct entry point for callers that already hold a client; it applies the same null check.
   */
  public static TermLogger providesTermLogger$paywall_release(PaywallModule instance,
      ConversionLoggerApiClient conversionLoggerApiClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesTermLogger$paywall_release(conversionLoggerApiClient));
  }
}
