/*
 * Dagger factory for JobExecutor: get and newInstance each call the no-argument constructor.
 * create returns a single shared factory instance held by InstanceHolder, which is created when
 * first used.
 */
package pl.lordator.android.lib.toolkit.domain.executor.implicitly;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
  @Override
  public JobExecutor get() {
    return newInstance();
  }

  public static JobExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }

  public static final class InstanceHolder {
    static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

    private InstanceHolder() {
    }
  }
}
