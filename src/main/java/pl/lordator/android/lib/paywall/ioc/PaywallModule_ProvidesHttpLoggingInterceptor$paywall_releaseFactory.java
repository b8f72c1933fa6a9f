/*
 * Supplies an HttpLoggingInterceptor by calling PaywallModule's no-argument method each time get()
 * runs, with no dependencies and nothing stored.
 */
package pl.lordator.android.lib.paywall.ioc;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory implements Factory<HttpLoggingInterceptor> {
  private final PaywallModule module;

  /**
   * Private, so instances come only from create().
   */
  private PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory(PaywallModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor$paywall_release(module);
  }

  public static PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory create(
      PaywallModule module) {
    return new PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory(module);
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor$paywall_release(
      PaywallModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpLoggingInterceptor$paywall_release());
  }
}
