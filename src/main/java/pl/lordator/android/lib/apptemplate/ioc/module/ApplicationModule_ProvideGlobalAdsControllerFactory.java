/*
 * Produces the AdsManager by resolving an Android Context and a Paywall, then calling
 * ApplicationModule.provideGlobalAdsController with them. The type provided is AdsManager even
 * though this class and the module method carry the GlobalAdsController name, so consumers request
 * AdsManager.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.paywall.Paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideGlobalAdsControllerFactory implements Factory<AdsManager> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Paywall> paywallProvider;

  private ApplicationModule_ProvideGlobalAdsControllerFactory(
      ApplicationModule module, Provider<Context> contextProvider, Provider<Paywall> paywallProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paywallProvider = paywallProvider;
  }

  @Override
  public AdsManager get() {
    // Context is resolved before Paywall because Java evaluates arguments left to right, and the
    // module receives them in that order.
    return provideGlobalAdsController(module, contextProvider.get(), paywallProvider.get());
  }

  public static ApplicationModule_ProvideGlobalAdsControllerFactory create(
      ApplicationModule module, Provider<Context> contextProvider, Provider<Paywall> paywallProvider) {
    return new ApplicationModule_ProvideGlobalAdsControllerFactory(module, contextProvider, paywallProvider);
  }

  public static AdsManager provideGlobalAdsController(
      ApplicationModule instance, Context context, Paywall paywall) {
    // A null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalAdsController(context, paywall));
  }
}
