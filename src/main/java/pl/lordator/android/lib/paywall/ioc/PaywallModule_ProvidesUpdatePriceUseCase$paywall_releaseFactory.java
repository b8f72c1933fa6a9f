/*
 * Supplies an IntroductoryParametersUpdater that PaywallModule builds from a BillingClientHelper
 * and a ThreadExecutor. get resolves the helper first, then the executor, and passes both to the
 * static helper, which calls the module and throws a NullPointerException on a null result.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.price.BillingClientHelper;
import pl.lordator.android.lib.paywall.price.repository.IntroductoryParametersUpdater;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory implements Factory<IntroductoryParametersUpdater> {
  private final PaywallModule module;

  private final Provider<BillingClientHelper> billingClientHelperProvider;

  /**
   * The executor goes to the module as it is; which threads run its work is set by its own
   * binding, not here.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory(PaywallModule module,
      Provider<BillingClientHelper> billingClientHelperProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.billingClientHelperProvider = billingClientHelperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public IntroductoryParametersUpdater get() {
    // Both providers are queried on every call, so this factory keeps no updater between calls.
    return providesUpdatePriceUseCase$paywall_release(module, billingClientHelperProvider.get(), threadExecutorProvider.get());
  }

  public static PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory create(
      PaywallModule module, Provider<BillingClientHelper> billingClientHelperProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory(module, billingClientHelperProvider, threadExecutorProvider);
  }

  /**
   * Accepts ready-made instances directly and gives the same non-null guarantee as get.
   */
  public static IntroductoryParametersUpdater providesUpdatePriceUseCase$paywall_release(
      PaywallModule instance, BillingClientHelper billingClientHelper,
      ThreadExecutor threadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdatePriceUseCase$paywall_release(billingClientHelper, threadExecutor));
  }
}
