/*
 * Supplies a ThreadExecutor by passing a JobExecutor from its provider to the static
 * ApplicationModule.providesThreadExecutor, so no module instance is kept.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.JobExecutor;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesThreadExecutorFactory
    implements Factory<ThreadExecutor> {
  private final Provider<JobExecutor> jobExecutorProvider;

  private ApplicationModule_ProvidesThreadExecutorFactory(Provider<JobExecutor> jobExecutorProvider) {
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The JobExecutor is looked up on every get(), not when the factory is created. This factory
    // caches no result.
    return providesThreadExecutor(jobExecutorProvider.get());
  }

  public static ApplicationModule_ProvidesThreadExecutorFactory create(Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvidesThreadExecutorFactory(jobExecutorProvider);
  }

  /** Proxies {@link ApplicationModule#providesThreadExecutor(JobExecutor)}. */
  public static ThreadExecutor providesThreadExecutor(JobExecutor jobExecutor) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields
    // null.
    return checkNotNullFromProvides(ApplicationModule.providesThreadExecutor(jobExecutor));
  }
}
