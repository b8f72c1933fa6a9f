package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.term.domain.SendLogUseCase;
import pl.lordator.android.lib.paywall.term.domain.TermLogger;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import ub.b_2;
import ub.d;
import ub.e;

/**
 * Supplies SendLogUseCase from a TermLogger, a ThreadExecutor and the configuration.
 */
public final class PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory implements b_2<SendLogUseCase> {
  private final PaywallModule module;

  /**
   * Named for a log repository, but holds the TermLogger that becomes the module's termLogger
   * argument.
   */
  private final e<TermLogger> logRepositoryProvider;

  private final e<ThreadExecutor> threadExecutorProvider;

  private final e<PaywallConfiguration> pianoConfigurationProvider;

  private PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory(PaywallModule module,
      e<TermLogger> logRepositoryProvider,
      e<ThreadExecutor> threadExecutorProvider,
      e<PaywallConfiguration> pianoConfigurationProvider) {
    this.module = module;
    this.logRepositoryProvider = logRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.pianoConfigurationProvider = pianoConfigurationProvider;
  }

  @Override
  public SendLogUseCase get() {
    // Lookups run logger, executor, then configuration, on every call. This factory keeps no
    // result between calls.
    return providesSendLogUseCase$paywall_release(module, logRepositoryProvider.get(), threadExecutorProvider.get(), pianoConfigurationProvider.get());
  }

  public static PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory create(
      PaywallModule module, e<TermLogger> logRepositoryProvider,
      e<ThreadExecutor> threadExecutorProvider,
      e<PaywallConfiguration> pianoConfigurationProvider) {
    return new PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory(module, logRepositoryProvider, threadExecutorProvider, pianoConfigurationProvider);
  }

  /**
   * The three types are distinct, so a misordered call to the module method fails to compile.
   */
  public static SendLogUseCase providesSendLogUseCase$paywall_release(PaywallModule instance,
      TermLogger termLogger, ThreadExecutor threadExecutor,
      PaywallConfiguration pianoConfiguration) {
    return d.checkNotNullFromProvides(instance.providesSendLogUseCase$paywall_release(termLogger, threadExecutor, pianoConfiguration));
  }
}
