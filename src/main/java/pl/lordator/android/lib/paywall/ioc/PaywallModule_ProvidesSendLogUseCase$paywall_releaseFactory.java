/*
 * Builds a SendLogUseCase from a TermLogger, a ThreadExecutor and the PaywallConfiguration,
 * fetching each from its provider and passing them to PaywallModule. Each get() call repeats this
 * work, as no result is stored. A null result from the module is turned into a
 * NullPointerException.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.term.domain.SendLogUseCase;
import pl.lordator.android.lib.paywall.term.domain.TermLogger;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory implements Factory<SendLogUseCase> {
  private final PaywallModule module;

  /**
   * Supplies the TermLogger, which the static method receives as termLogger.
   */
  private final Provider<TermLogger> logRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PaywallConfiguration> pianoConfigurationProvider;

  private PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory(PaywallModule module,
      Provider<TermLogger> logRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    this.module = module;
    this.logRepositoryProvider = logRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  @Override
  public SendLogUseCase get() {
    // Providers are read left to right: logger, then executor, then configuration. An exception
    // from one prevents the later reads and the module call.
    return providesSendLogUseCase$paywall_release(module, logRepositoryProvider.get(), threadExecutorProvider.get(), pianoConfigurationProvider.get());
  }

  public static PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory create(
      PaywallModule module, Provider<TermLogger> logRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PaywallConfiguration> pianoConfigurationProvider) {
    return new PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory(module, logRepositoryProvider, threadExecutorProvider, pianoConfigurationProvider);
  }

  /**
   * Static, so a caller already holding the logger, executor and configuration can obtain the use
   * case without this factory's providers.
   */
  public static SendLogUseCase providesSendLogUseCase$paywall_release(PaywallModule instance,
      TermLogger termLogger, ThreadExecutor threadExecutor,
      PaywallConfiguration pianoConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.providesSendLogUseCase$paywall_release(termLogger, threadExecutor, pianoConfiguration));
  }
}
