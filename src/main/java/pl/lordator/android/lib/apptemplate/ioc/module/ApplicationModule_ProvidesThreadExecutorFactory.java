package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.JobExecutor;

import ub.b_2;
import static ub.d.checkNotNullFromProvides;
import ub.e;

/**
 * Supplies a ThreadExecutor from a JobExecutor. The ApplicationModule method is static, so the
 * executor source is the only state.
 */
public final class ApplicationModule_ProvidesThreadExecutorFactory
    implements b_2<ThreadExecutor> {
  private final e<JobExecutor> jobExecutorProvider;

  private ApplicationModule_ProvidesThreadExecutorFactory(e<JobExecutor> jobExecutorProvider) {
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // Each get() asks jobExecutorProvider again and rebuilds the result; no instance is kept.
    return providesThreadExecutor(jobExecutorProvider.get());
  }

  public static ApplicationModule_ProvidesThreadExecutorFactory create(e<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvidesThreadExecutorFactory(jobExecutorProvider);
  }

  /** Proxies {@link ApplicationModule#providesThreadExecutor(JobExecutor)}. */
  public static ThreadExecutor providesThreadExecutor(JobExecutor jobExecutor) {
    return checkNotNullFromProvides(ApplicationModule.providesThreadExecutor(jobExecutor));
  }
}
