/*
 * Builds TermsRepositoryData objects for Dagger from two providers, one for TermsApiClient and one
 * for BundleApiClient. create stores both without calling them. Each get() reads the terms client
 * first and the bundle client second, then passes both to newInstance, which calls the constructor
 * in that argument order.
 */
package pl.lordator.android.lib.paywall.term.repository;

import pl.lordator.android.lib.paywall.bundle.BundleApiClient;
import pl.lordator.android.lib.paywall.term.api.TermsApiClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TermsRepositoryData_Factory implements Factory<TermsRepositoryData> {
  private final Provider<TermsApiClient> termsApiClientProvider;

  private final Provider<BundleApiClient> bundleApiClientProvider;

  private TermsRepositoryData_Factory(Provider<TermsApiClient> termsApiClientProvider,
      Provider<BundleApiClient> bundleApiClientProvider) {
    this.termsApiClientProvider = termsApiClientProvider;
    this.bundleApiClientProvider = bundleApiClientProvider;
  }

  @Override
  public TermsRepositoryData get() {
    return newInstance(termsApiClientProvider.get(), bundleApiClientProvider.get());
  }

  public static TermsRepositoryData_Factory create(Provider<TermsApiClient> termsApiClientProvider,
      Provider<BundleApiClient> bundleApiClientProvider) {
    return new TermsRepositoryData_Factory(termsApiClientProvider, bundleApiClientProvider);
  }

  /**
   * Lets callers build the repository directly from clients they already hold; the two parameter
   * types differ, so swapped arguments fail to compile.
   */
  public static TermsRepositoryData newInstance(TermsApiClient termsApiClient,
      BundleApiClient bundleApiClient) {
    return new TermsRepositoryData(termsApiClient, bundleApiClient);
  }
}
