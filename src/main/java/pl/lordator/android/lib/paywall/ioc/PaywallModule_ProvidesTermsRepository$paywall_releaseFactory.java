/*
 * Supplies a TermsRepository that PaywallModule assembles from a TermsApiClient and a
 * BundleApiClient. get takes the terms client first, then the bundle client, and forwards both to
 * the static helper. That helper calls the module and throws a NullPointerException when it
 * returns null.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.bundle.BundleApiClient;
import pl.lordator.android.lib.paywall.term.api.TermsApiClient;
import pl.lordator.android.lib.paywall.term.repository.TermsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesTermsRepository$paywall_releaseFactory implements Factory<TermsRepository> {
  private final PaywallModule module;

  private final Provider<TermsApiClient> termsApiClientProvider;

  private final Provider<BundleApiClient> bundleApiClientProvider;

  /**
   * Keeps only references; no provider is touched until get runs, so building the factory never
   * fails on an unavailable dependency.
   */
  private PaywallModule_ProvidesTermsRepository$paywall_releaseFactory(PaywallModule module,
      Provider<TermsApiClient> termsApiClientProvider,
      Provider<BundleApiClient> bundleApiClientProvider) {
    this.module = module;
    this.termsApiClientProvider = termsApiClientProvider;
    this.bundleApiClientProvider = bundleApiClientProvider;
  }

  @Override
  public TermsRepository get() {
    return providesTermsRepository$paywall_release(module, termsApiClientProvider.get(), bundleApiClientProvider.get());
  }

  public static PaywallModule_ProvidesTermsRepository$paywall_releaseFactory create(
      PaywallModule module, Provider<TermsApiClient> termsApiClientProvider,
      Provider<BundleApiClient> bundleApiClientProvider) {
    return new PaywallModule_ProvidesTermsRepository$paywall_releaseFactory(module, termsApiClientProvider, bundleApiClientProvider);
  }

  public static TermsRepository providesTermsRepository$paywall_release(PaywallModule instance,
      TermsApiClient termsApiClient, BundleApiClient bundleApiClient) {
    // The argument order must match the module method; the two parameters have different types, so
    // swapping them would not compile.
    return Preconditions.checkNotNullFromProvides(instance.providesTermsRepository$paywall_release(termsApiClient, bundleApiClient));
  }
}
