/*
 * Builds BuySubscriptionLogger objects for Dagger, each wrapping a SendLogUseCase. create stores a
 * provider of that use case, and get() pulls one from it on each call and passes it to
 * newInstance, which runs the constructor.
 */
package pl.lordator.android.lib.paywall.subscription.play.logger;

import pl.lordator.android.lib.paywall.term.domain.SendLogUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuySubscriptionLogger_Factory implements Factory<BuySubscriptionLogger> {
  private final Provider<SendLogUseCase> sendLogUseCaseProvider;

  private BuySubscriptionLogger_Factory(Provider<SendLogUseCase> sendLogUseCaseProvider) {
    this.sendLogUseCaseProvider = sendLogUseCaseProvider;
  }

  @Override
  public BuySubscriptionLogger get() {
    return newInstance(sendLogUseCaseProvider.get());
  }

  public static BuySubscriptionLogger_Factory create(
      Provider<SendLogUseCase> sendLogUseCaseProvider) {
    return new BuySubscriptionLogger_Factory(sendLogUseCaseProvider);
  }

  /**
   * Can be called directly with an existing use case to build a logger outside the provider path.
   */
  public static BuySubscriptionLogger newInstance(SendLogUseCase sendLogUseCase) {
    return new BuySubscriptionLogger(sendLogUseCase);
  }
}
