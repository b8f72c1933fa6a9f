/*
 * Dagger factory that hands out a new UiExecutor on every get() call, while create() always
 * returns one shared factory held in a lazily loaded holder class.
 */
package pl.lordator.android.lib.toolkit.domain.executor.implicitly;

import dagger.internal.Factory;

public final class UiExecutor_Factory implements Factory<UiExecutor> {
  @Override
  public UiExecutor get() {
    return newInstance();
  }

  public static UiExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiExecutor newInstance() {
    return new UiExecutor();
  }

  public static final class InstanceHolder {
    static final UiExecutor_Factory INSTANCE = new UiExecutor_Factory();

    private InstanceHolder() {
    }
  }
}
